package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stand-in for a kotlinx.coroutines flow operator that R8 merged with others (`kind` picked the
 * operator; which one it was, is not known): a flow of [upstream]'s values.
 */
class PassThroughFlow(@Suppress("UNUSED_PARAMETER") kind: Int, private val upstream: Flow<Any?>) : Flow<Any?> {
    constructor(upstream: Flow<Any?>) : this(0, upstream)

    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect(collector)
}
