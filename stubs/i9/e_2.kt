package i9

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stand-in for kotlinx.coroutines' merged flow wrapper under its scrambled name: a flow of
 * [upstream]'s values (the `kind` of the compiled operator changes nothing here).
 */
class e_2(@Suppress("UNUSED_PARAMETER") kind: Int, private val upstream: Flow<Any?>) : Flow<Any?> {
    constructor(upstream: Flow<Any?>) : this(0, upstream)

    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect(collector)
}
