package app.server

import androidx.lifecycle.MutableLiveData

/** Keeps the latest non-null result (a device, a user) in [data]. */
class ResultHolder(@JvmField val data: MutableLiveData<Any?>)
