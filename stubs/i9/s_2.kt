// Stand-ins for kotlinx.coroutines' MutableStateFlow (s_2) and StateFlowImpl (z_2, h = set the value) under their scrambled names.
package i9

import kotlinx.coroutines.flow.MutableStateFlow

typealias s_2 = MutableStateFlow<Any?>

class z_2(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial) {
    fun h(value: Any?) {
        this.value = value
    }
}
