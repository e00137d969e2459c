package observers

import androidx.lifecycle.LifecycleOwner

/** The owner whose observers are removed once a value has been observed. */
interface ChangeObserver : LifecycleOwner
