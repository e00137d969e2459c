package util;

/**
 * Builds the texts of the app's error messages, and the hashing steps shared by the value classes.
 */
public final class Messages {
    private Messages() {
    }

    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    /** One step of a 31-fold hash over a nullable text: a null text adds 0. */
    public static int combineHash(String value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static String concat(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    public static String join(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }
}
