package app.navigation;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import androidx.navigation.NavBackStackEntry;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Stand-in for navigation's {@code NavigatorState} with what is private there: {@code backStackLock}
 * and the mutable {@code backStack}; {@code transitionsInProgress} and markTransitionComplete as there.
 */
public class NavigatorState {
    public final Object backStackLock = new Object();
    public final MutableStateFlow<List<NavBackStackEntry>> backStack = StateFlowKt.MutableStateFlow(new ArrayList<>());
    public final MutableStateFlow<Set<NavBackStackEntry>> transitionsInProgress = StateFlowKt.MutableStateFlow(new LinkedHashSet<>());

    public void markTransitionComplete(NavBackStackEntry entry) {
        final Set<NavBackStackEntry> entries = new LinkedHashSet<>(transitionsInProgress.getValue());
        entries.remove(entry);
        transitionsInProgress.setValue(entries);
    }
}
