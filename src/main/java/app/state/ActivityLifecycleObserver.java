/*
 * Reacts to lifecycle events of a ComponentActivity, and kind picks one of three behaviours. Kind
 * 0 cancels pending input events on stop. Kind 1 tears down per-activity state on destroy. Any
 * other kind sets up the activity's ViewModelStore on the first event it sees and then unregisters
 * itself.
 */
package app.state;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;

import app.activity.ComponentActivity;

public final class ActivityLifecycleObserver implements LifecycleEventObserver {
    public final int kind;
    public final ComponentActivity activity;

    public ActivityLifecycleObserver(ComponentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                if (event == Lifecycle.Event.ON_STOP) {
                    Window window = this.activity.getWindow();
                    // peekDecorView returns null when no decor view exists yet, so none is created
                    // just to cancel events; a null window is handled the same way.
                    View peekDecorView = window != null ? window.peekDecorView() : null;
                    if (peekDecorView != null) {
                        peekDecorView.cancelPendingInputEvents();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (event == Lifecycle.Event.ON_DESTROY) {
                    this.activity.contextHelper.context = null;
                    // During a configuration change the store is kept for the next instance; only
                    // a real finish clears its view models.
                    if (!this.activity.isChangingConfigurations()) {
                        this.activity.getViewModelStore().clear();
                    }
                    ReportFullyDrawnExecutor reporter = this.activity.reporter;
                    Activity reportedActivity = reporter.activity;
                    // Removes the reporter both as a pending decor-view callback and as a draw
                    // listener; each removal does nothing if it was never added.
                    reportedActivity.getWindow().getDecorView().removeCallbacks(reporter);
                    reportedActivity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(reporter);
                    return;
                }
                return;
            default:
                ComponentActivity componentActivity2 = this.activity;
                // A store already set is left alone; otherwise one carried over by the last
                // non-configuration instance is reused, and a fresh store is made only when none
                // was carried.
                if (componentActivity2.viewModelStore == null) {
                    NonConfigurationHolder nonConfigurationHolder = (NonConfigurationHolder) componentActivity2.getLastNonConfigurationInstance();
                    if (nonConfigurationHolder != null) {
                        componentActivity2.viewModelStore = nonConfigurationHolder.viewModelStore;
                    }
                    if (componentActivity2.viewModelStore == null) {
                        componentActivity2.viewModelStore = new ViewModelStore();
                    }
                }
                // Removing itself makes this branch one-shot, so later events no longer reach it.
                componentActivity2.lifecycleRegistry.removeObserver(this);
                return;
        }
    }
}
