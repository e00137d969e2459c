package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** A LiveData whose observers of one owner can be removed at once (`j`). */
open class LiveDataOwner : LiveData<Any?>() {
  fun j(owner: LifecycleOwner) {
    removeObservers(owner)
  }
}
