package hashing;

import java.util.List;

/**
 * Stand-in for R8 outlines of generated hashCode code: each adds a value's hash to a running hash,
 * then multiplies the sum.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(List<?> values, int hash, int multiplier) {
        return (hash + values.hashCode()) * multiplier;
    }

    public static int combine(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int combine(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /** The long outline takes its value last. */
    public static int combineLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
