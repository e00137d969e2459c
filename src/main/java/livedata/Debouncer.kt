package livedata

import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.Job

/**
 * Live data that passes on at most one value per [delayMs]; inside the window only the latest
 * value is kept ([pendingValue]) and [nextValue] emits it when the window ends
 * (app.storage.ChangeHandler kind 2, app.core.DebounceBlock).
 */
class Debouncer(@JvmField val delayMs: Long) : MediatorLiveData<Any?>() {
    @JvmField
    var lastEmitTime: Long = 0L

    @JvmField
    var nextValue: Job? = null

    @JvmField
    var pendingValue: Any? = null
}
