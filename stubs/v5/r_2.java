package v5;

import java.util.Map;
import kotlin.collections.MapsKt;

/** Stand-in for kotlin's {@code EmptyMap} under its scrambled name: {@code e} = the instance. */
public final class r_2 {
    @SuppressWarnings("rawtypes")
    public static final Map e = MapsKt.emptyMap();

    private r_2() {
    }
}
