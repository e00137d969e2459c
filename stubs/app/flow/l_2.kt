package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Stand-in for kotlinx.coroutines' `onEach` flow under its scrambled name: runs [action] on each value of [upstream], then passes it on. */
class l_2(private val upstream: Flow<Any?>, action: kotlin.jvm.functions.Function2<*, *, *>) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    private val action = action as suspend (Any?) -> Any?

    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect { value ->
        action(value)
        collector.emit(value)
    }
}
