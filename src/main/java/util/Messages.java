package util;

/**
 * Builds the texts of the app's error messages.
 */
public final class Messages {
    private Messages() {
    }

    public static String concat(Object value, String prefix) {
        return prefix + value;
    }
}
