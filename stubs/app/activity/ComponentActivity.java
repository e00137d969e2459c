package app.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;

import app.state.ActivityLifecycleObserver;
import app.state.ReportFullyDrawnExecutor;
import app.state.ResultRegistry;
import app.state.StateSaver;

/**
 * Stand-in for androidx.activity's {@code ComponentActivity} and fragment's {@code FragmentActivity}
 * internals that app/state reads (private there): a real FragmentActivity that keeps its result
 * registry, context helper, fully-drawn reporter, view-model store and lifecycles as fields, and
 * registers the app/state observers and saved-state providers the way the real one registers its own.
 */
public class ComponentActivity extends FragmentActivity {
    public final ResultRegistry resultRegistry = new ResultRegistry();
    public final ContextHelper contextHelper = new ContextHelper();
    public final ReportFullyDrawnExecutor reporter = new ReportFullyDrawnExecutor(this);
    public ViewModelStore viewModelStore;
    public final LifecycleRegistry lifecycleRegistry = (LifecycleRegistry) super.getLifecycle();
    /** The fragments' host lifecycle. */
    public final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    public ComponentActivity() {
        lifecycleRegistry.addObserver(new ActivityLifecycleObserver(this, 0));
        lifecycleRegistry.addObserver(new ActivityLifecycleObserver(this, 1));
        lifecycleRegistry.addObserver(new ActivityLifecycleObserver(this, 2));
        getSavedStateRegistry().registerSavedStateProvider("app.state:activity-result", new StateSaver(this, 0));
        getSavedStateRegistry().registerSavedStateProvider("app.state:lifecycle", new StateSaver(this, 1));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        contextHelper.context = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (viewModelStore == null) {
            viewModelStore = new ViewModelStore();
        }
        return viewModelStore;
    }

    /** Moves every started fragment of the manager, nested ones too, back to CREATED (FragmentActivity's markState); true if one moved. */
    public static boolean markCreated(FragmentManager manager) {
        boolean moved = false;
        for (Fragment fragment : manager.getFragments()) {
            if (fragment == null) {
                continue;
            }
            if (fragment.getHost() != null) {
                moved |= markCreated(fragment.getChildFragmentManager());
            }
            if (fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                ((LifecycleRegistry) fragment.getLifecycle()).setCurrentState(Lifecycle.State.CREATED);
                moved = true;
            }
        }
        return moved;
    }
}
