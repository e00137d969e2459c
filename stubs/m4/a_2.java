package m4;

import com.google.crypto.tink.config.internal.TinkFipsUtil;

/**
 * Stand-in for an R8 outline of generated hashCode code: adds a long's hash to a running hash; also
 * Tink's {@code AlgorithmFipsCompatibility.isCompatible} with the enum unboxed to its ordinal + 1 ({@code a}).
 */
public final class a_2 {
    private a_2() {
    }

    public static int e(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static boolean a(int compatibility) {
        return TinkFipsUtil.AlgorithmFipsCompatibility.values()[compatibility - 1].isCompatible();
    }
}
