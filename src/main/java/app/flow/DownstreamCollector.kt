package app.flow

import kotlinx.coroutines.flow.FlowCollector

/** Hands each value of an upstream flow on to [downstream]; [kind] names the flow that made it. */
class DownstreamCollector(val kind: Int, val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}
