/*
 * Collects in a way chosen by kind, casting source to what that kind needs, so a mismatched kind
 * and source fails with ClassCastException only when collect runs. Kinds 0, 3 and 4 emit an
 * iterable's elements, forward to a SharedFlow and run a builder block. Kind 1 lets the first
 * value through LimitCollector and then stops the upstream. Every other kind hands the upstream a
 * DownstreamCollector numbered for that kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.SafeCollector
import pipeline.EntityFlow
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

/**
 * [Flow] whose [collect] behaviour is selected by [kind]; [source] holds the
 * iterable, upstream flow or builder block that kind works on.
 */
class FlowAdapter(
    val kind: Int,
    val source: Any?,
) : Flow<Any?> {

    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(4, block)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> { // FromIterable
                @Suppress("UNCHECKED_CAST")
                val iter = source as Iterable<Any?>
                for (v in iter) collector.emit(v)
            }
            1 -> { // Take the first value, then abort the upstream flow
                // A fresh marker for each collect call, so an abort thrown here can be told apart
                // from one thrown by another nested limit.
                val t = Any()
                // Starts at 0. On the first value LimitCollector raises it to 1, finds 1 < 1
                // false, emits that value and throws.
                val counter = Ref.IntRef()
                @Suppress("UNCHECKED_CAST")
                val src = source as Flow<Any?>
                val col = LimitCollector(counter, collector, t)
                try { src.collect(col) }
                catch (e: kotlinx.coroutines.flow.internal.AbortFlowException) {
                    // Aborts owned by other markers are rethrown so their own collector can handle
                    // them.
                    if (e.owner !== t) throw e
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val src = source as Flow<Any?>
                src.collect(DownstreamCollector(0, collector))
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val src = source as SharedFlow<Any?>
                src.collect(collector)
            }
            4 -> { // Builder
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    @Suppress("UNCHECKED_CAST")
                    (source as suspend FlowCollector<Any?>.() -> Unit).invoke(safeCollector)
                } finally {
                    // Runs in finally so it happens even when the block throws or is cancelled.
                    safeCollector.releaseIntercepted()
                }
            }
            5 -> {
                val src = source as EntityFlow
                src.collect(DownstreamCollector(2, collector))
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val src = source as Flow<Any?>
                src.collect(DownstreamCollector(3, collector))
            }
            else -> {
                val src = source as FlowAdapter
                src.collect(DownstreamCollector(5, collector))
            }
        }
    }
}
