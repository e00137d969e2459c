package livedata

import androidx.lifecycle.MediatorLiveData

/**
 * Live data of the pair of the latest [first] and [second] values, set once both are present
 * (app.storage.ChangeHandler kind 1 and adapters.FunctionAdapter kind 17 feed it).
 */
class CombinedLiveData : MediatorLiveData<Pair<Any?, Any?>>() {
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null
}
