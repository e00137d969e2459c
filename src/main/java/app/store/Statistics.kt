package app.store

import java.time.Duration

/** This many nanoseconds. */
val Long.nanos: Duration get() = Duration.ofNanos(this)

/** The rate of this many bytes moved in [time] (at least a nanosecond). */
fun Int.bytesPerSecond(time: Duration): Double = this * 1e9 / time.toNanos().coerceAtLeast(1)

/** [OperationStatistics.record] of one operation that moved [bytesPerSecond] for [latency] (kept in nanoseconds). */
fun OperationStatistics.observe(bytesPerSecond: Double, latency: Duration): OperationStatistics =
    record(Math.round(bytesPerSecond * latency.toNanos().coerceAtLeast(1) / 1e9).toInt(), latency.toNanos())
