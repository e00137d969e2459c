package constraintlayout;

/**
 * Stand-in for constraintlayout-core's {@code ConstraintWidget} as R8 left it: the dimension
 * behaviours are ints (the enum's ordinal + 1), and hasBaseline is a plain field.
 */
public class ConstraintWidget {
    public int[] mListDimensionBehaviors = {1, 1};
    public int[] mResolvedMatchConstraintDefault = {0, 0};
    public float mDimensionRatio;
    public boolean hasBaseline;
    private int width;
    private int height;
    private int baseline;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setBaselineDistance(int baseline) {
        this.baseline = baseline;
    }
}
