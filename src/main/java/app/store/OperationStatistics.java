/*
 * Immutable running totals for operations: total bytes, the smallest and largest duration, and the
 * operation count. record returns a new instance with one more operation folded in, so callers
 * must keep the returned value. Equality and hashing use all four fields.
 */
package app.store;

import hashing.HashCombiner;

public final class OperationStatistics {
    /** No operations yet: the duration bounds start at the sentinels record moves past. */
    public static final OperationStatistics EMPTY = new OperationStatistics(0L, Long.MAX_VALUE, Long.MIN_VALUE, 0L);

    public final long bytesProcessed;
    public final long minDuration;
    public final long maxDuration;
    public final long operations;

    public OperationStatistics(long bytesProcessed, long minDuration, long maxDuration, long operations) {
        this.bytesProcessed = bytesProcessed;
        this.minDuration = minDuration;
        this.maxDuration = maxDuration;
        this.operations = operations;
    }

    public final OperationStatistics record(int bytes, long duration) {
        // From EMPTY, record(100, 7) gives bytes 100, min 7 (since 7 <= Long.MAX_VALUE), max 7
        // (since 7 >= Long.MIN_VALUE) and operations 1; a later record(50, 3) then gives 150, 3,
        // 7, 2.
        return new OperationStatistics(
            this.bytesProcessed + bytes,
            duration <= this.minDuration ? duration : this.minDuration,
            duration >= this.maxDuration ? duration : this.maxDuration,
            1L + this.operations
        );
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OperationStatistics)) {
            return false;
        } else {
            OperationStatistics that = (OperationStatistics)other;
            if (this.bytesProcessed != that.bytesProcessed) {
                return false;
            } else if (this.minDuration != that.minDuration) {
                return false;
            } else if (this.maxDuration != that.maxDuration) {
                return false;
            } else {
                return this.operations == that.operations;
            }
        }
    }

    public int hashCode() {
        // Built from all four fields, so instances that are equal hash alike.
        return Long.hashCode(this.operations) + HashCombiner.combineLong(HashCombiner.combineLong(Long.hashCode(this.bytesProcessed) * 31, 31, this.minDuration), 31, this.maxDuration);
    }

    public String toString() {
        return "OperationStatistics(bytesProcessed=" + this.bytesProcessed + ", minDuration=" + this.minDuration + ", maxDuration=" + this.maxDuration + ", operations=" + this.operations + ")";
    }
}
