/*
 * Folds one operation, with the bytes and duration given at construction, into the statistics
 * passed first, through OperationStatistics.record, and returns a new instance. Both mode branches
 * do the same.
 */
package app.store;

import java.util.function.BinaryOperator;

public final class StatisticsMerger implements BinaryOperator {
    public final int mode;
    public final int bytes;
    public final long duration;

    /**
     * The parameter order is bytes, then mode, then duration.
     */
    public StatisticsMerger(int bytes, int mode, long duration) {
        this.mode = mode;
        this.bytes = bytes;
        this.duration = duration;
    }

    @Override
    public OperationStatistics apply(Object a, Object b) {
        OperationStatistics current = (OperationStatistics) a;
        OperationStatistics other = (OperationStatistics) b;
        switch (mode) {
            case 0:
                return current.record(bytes, duration);
            default:
                return current.record(bytes, duration);
        }
    }
}
