package k5;

import com.squareup.wire.internal.Internal;

import java.util.Map;

/**
 * Stand-in for Wire's {@code com.squareup.wire.internal.Internal} under its scrambled name (R8
 * merged navigation's {@code Navigation.findNavController} into it).
 */
public final class c_2 {
    private c_2() {
    }

    /** {@code immutableCopyOf(String, Map)}. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Map z(String name, Map map) {
        return Internal.immutableCopyOf(name, map);
    }

    /** {@code sanitize(String)}. */
    public static String N(String value) {
        return Internal.sanitize(value);
    }

    /** navigation's {@code Navigation.findNavController(View)}. */
    public static androidx.navigation.NavController n(android.view.View view) {
        return androidx.navigation.Navigation.findNavController(view);
    }
}
