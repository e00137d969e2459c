package app.callbacks

/** Hands each value on to [f] (kind 4: the failure of a dataset entry load). */
class CallbackFunction(@JvmField val kind: Int, @JvmField val f: (Any?) -> Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        f(value)
    }
}
