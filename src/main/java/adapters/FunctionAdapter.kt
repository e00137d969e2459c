package adapters

import livedata.CombinedLiveData

/**
 * The function a [CombinedLiveData]'s derived source reports to (kind 17): it keeps the value as
 * the second and emits the pair once the first is present.
 */
class FunctionAdapter(private val kind: Int, private val target: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val combined = target as CombinedLiveData
        combined.second = value
        val first = combined.first
        if (first != null) {
            combined.value = Pair(first, value)
        }
        return Unit
    }
}
