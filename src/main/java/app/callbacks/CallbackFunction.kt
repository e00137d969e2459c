package app.callbacks

/** Hands each value on to [callback] (kind 4: the failure of a dataset entry load). */
class CallbackFunction(@JvmField val kind: Int, @JvmField val callback: (Any?) -> Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        callback(value)
    }
}
