package o1;

import android.view.View;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for navigation-fragment's {@code FragmentNavigator.Extras} under its scrambled name: shared elements and their names. */
public final class i {
    private final LinkedHashMap<View, String> sharedElements;

    public i(Map<View, String> sharedElements) {
        this.sharedElements = new LinkedHashMap<>(sharedElements);
    }

    public Map<View, String> getSharedElements() {
        return Collections.unmodifiableMap(sharedElements);
    }
}
