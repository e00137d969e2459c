/*
 * Supplies saved state for a ComponentActivity. Kind 0 snapshots the result registry's request
 * codes, keys, launched keys and parked results. Any other kind marks fragments created, moves the
 * activity's lifecycle to stopped and saves an empty bundle.
 */
package app.state;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import app.activity.ComponentActivity;
import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.HashMap;

public final class StateSaver implements SavedStateRegistry.SavedStateProvider {
    public final int kind;
    public final ComponentActivity activity;

    public StateSaver(ComponentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Bundle saveState() {
        switch (this.kind) {
            case 0:
                Bundle bundle = new Bundle();
                ResultRegistry resultRegistry = this.activity.resultRegistry;
                resultRegistry.getClass();
                HashMap hashMap = resultRegistry.requestCodesByKey;
                // Codes and keys come from the values and keySet views of one unchanged map, so
                // position i in one list pairs with position i in the other.
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<>(hashMap.values()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<>(hashMap.keySet()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(resultRegistry.launchedKeys));
                // A clone, so later changes to the registry's bundle do not alter what was saved.
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", (Bundle) resultRegistry.pendingResults.clone());
                return bundle;
            default:
                ComponentActivity componentActivity;
                // repeat until no further change is reported
                do {
                    componentActivity = this.activity;
                } while (ComponentActivity.markCreated(componentActivity.getSupportFragmentManager()));
                // Stop is signalled only after markCreated reports no further change.
                componentActivity.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                return new Bundle();
        }
    }
}
