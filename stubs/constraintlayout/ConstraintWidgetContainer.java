package constraintlayout;

import java.util.ArrayList;

/**
 * Stand-in for constraintlayout-core's {@code ConstraintWidgetContainer} with the members
 * protected or private there as fields: mMinWidth/mMinHeight, mPass, mChildren, and the
 * dependency graph's needs-rebuild flag; layout() here only marks the children laid out.
 */
public class ConstraintWidgetContainer extends ConstraintWidget {
    public int mMinWidth;
    public int mMinHeight;
    public int mPass;
    public final ArrayList<ConstraintWidget> mChildren = new ArrayList<>();
    public final DependencyGraph mDependencyGraph = new DependencyGraph();

    public void layout() {
        mDependencyGraph.mNeedBuildGraph = false;
    }

    /** The dependency graph's flag. */
    public static final class DependencyGraph {
        public boolean mNeedBuildGraph;
    }
}
