package m1;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for navigation's {@code NavigatorState} under its scrambled name: {@code a} the back-stack
 * lock, {@code b} the back stack, {@code f.f} the entries in transition, {@code c} = markTransitionComplete.
 */
public class n_2 {
    public final Object a = new Object();
    public final Value<List<k_2>> b = new Value<>(new ArrayList<>());
    public final Transitions f = new Transitions();

    public void c(k_2 entry) {
        final Set<k_2> entries = new LinkedHashSet<>(f.f.g());
        entries.remove(entry);
        f.f.i(null, entries);
    }

    /** A state value: {@code g} = value, {@code i(expected, value)} = set. */
    public static final class Value<T> {
        private volatile T value;

        Value(T value) {
            this.value = value;
        }

        public T g() {
            return value;
        }

        public boolean i(Object expected, T value) {
            this.value = value;
            return true;
        }
    }

    public static final class Transitions {
        public final Value<Set<k_2>> f = new Value<>(new LinkedHashSet<>());
    }
}
