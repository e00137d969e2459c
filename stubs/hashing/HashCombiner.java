package hashing;

import java.util.List;

/** Stand-in for an R8 outline of generated hashCode code: adds a list's hash to a running hash. */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(List<?> values, int hash, int multiplier) {
        return (hash + values.hashCode()) * multiplier;
    }
}
