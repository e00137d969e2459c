package constraintlayout;

/**
 * Stand-in for constraintlayout-core's {@code BasicMeasure} types as R8 left them: the behaviours
 * are ints (the enum's ordinal + 1).
 */
public final class BasicMeasure {
    private BasicMeasure() {
    }

    /** {@code BasicMeasure.Measure}. */
    public static class Measure {
        public int horizontalBehavior;
        public int verticalBehavior;
        public int horizontalDimension;
        public int verticalDimension;
        public int measuredWidth;
        public int measuredHeight;
        public int measuredBaseline;
        public boolean measuredHasBaseline;
        public boolean measuredNeedsSolverPass;
        public int measureStrategy;
    }

    /** {@code BasicMeasure.Measurer}. */
    public interface Measurer {
        void measure(ConstraintWidget widget, Measure measure);
    }
}
