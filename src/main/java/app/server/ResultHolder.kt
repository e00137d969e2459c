package app.server

import androidx.lifecycle.f0_2

/** Keeps the latest non-null result (a device, a user) in [data]. */
class ResultHolder(@JvmField val data: f0_2)
