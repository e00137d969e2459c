package f1;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/** Stand-in for fragment's {@code FragmentViewLifecycleOwner} under its scrambled name: the lifecycle of a fragment's view. */
public final class k1_2 implements LifecycleOwner {
    private final LifecycleOwner viewOwner;

    public k1_2(LifecycleOwner viewOwner) {
        this.viewOwner = viewOwner;
    }

    @Override
    public Lifecycle getLifecycle() {
        return viewOwner.getLifecycle();
    }
}
