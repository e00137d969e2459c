package w;

import java.util.ArrayList;

/**
 * Stand-in for constraintlayout-core's {@code ConstraintWidgetContainer} under its scrambled name:
 * b0/c0 = minimum width/height, t0 = optimization level, q0 = children, s0.a = the dependency graph's
 * needs-rebuild flag; U = layout, which here only marks the children laid out.
 */
public class e_2 extends d_2 {
    public int b0;
    public int c0;
    public int t0;
    public final ArrayList<d_2> q0 = new ArrayList<>();
    public final Graph s0 = new Graph();

    public void U() {
        s0.a = false;
    }

    /** The dependency graph's flag. */
    public static final class Graph {
        public boolean a;
    }
}
