package p9;

import java.util.Collections;
import java.util.Map;

/** Stand-in for OkHttp's empty request tags under its scrambled name. */
public final class a_2 {
    public static final Map<Class<?>, Object> a = Collections.emptyMap();

    private a_2() {
    }
}
