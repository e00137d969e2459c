package app.metrics

import app.store.OperationStatistics
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

/**
 * Hits and misses of a store: plain counts ([Counters]`()`, CountingStore) or IO statistics
 * ([Counters]`(kind)`, FileRepository).
 */
class Counters<C>(val hits: C, val misses: C)

fun Counters(): Counters<AtomicLong> = Counters(AtomicLong(), AtomicLong())

/** Statistics counters; [kind] tags the shape, as in the app's other merged classes. */
@Suppress("UNUSED_PARAMETER")
fun Counters(kind: Int): Counters<AtomicReference<OperationStatistics>> =
    Counters(AtomicReference(OperationStatistics.EMPTY), AtomicReference(OperationStatistics.EMPTY))
