package app.observers

import androidx.lifecycle.Observer

/** A LiveData observer that hands each value on to [f] (kind 2: observe once, then call back). */
class ObserverFunction(@JvmField val f: (Any?) -> Any?, @JvmField val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        f(value)
    }
}
