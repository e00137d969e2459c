package w;

/**
 * Stand-in for constraintlayout-core's {@code ConstraintWidget} under its scrambled name: p0 = the two
 * dimension behaviours (enum ordinal + 1), t = the resolved match-constraint defaults, W = dimension
 * ratio, E = has baseline; q/k = width/height, O/L = set width/height, I = set baseline distance.
 */
public class d_2 {
    public int[] p0 = {1, 1};
    public int[] t = {0, 0};
    public float W;
    public boolean E;
    private int width;
    private int height;
    private int baseline;

    public int q() {
        return width;
    }

    public int k() {
        return height;
    }

    public void O(int width) {
        this.width = width;
    }

    public void L(int height) {
        this.height = height;
    }

    public void I(int baseline) {
        this.baseline = baseline;
    }
}
