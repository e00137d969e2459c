package k5;

import com.squareup.wire.internal.Internal;

import java.util.List;
import java.util.Map;

/** Stand-in for Wire's {@code com.squareup.wire.internal.Internal} under its scrambled name. */
public final class c_2 {
    private c_2() {
    }

    /** {@code immutableCopyOf(String, Map)}. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Map z(String name, Map map) {
        return Internal.immutableCopyOf(name, map);
    }

    /** {@code immutableCopyOf(String, List)}. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static List z(String name, List list) {
        return Internal.immutableCopyOf(name, list);
    }

    /** {@code sanitize(String)}. */
    public static String N(String value) {
        return Internal.sanitize(value);
    }

    /** {@code sanitize(List<String>)}. */
    @SuppressWarnings("unchecked")
    public static String N(List values) {
        return Internal.sanitize((List<String>) values);
    }
}
