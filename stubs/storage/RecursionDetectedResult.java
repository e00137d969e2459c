/*
 * Keeps the value and fall-through flag given.
 */
package storage;

/** Stand-in for kotlin-reflect's {@code LockBasedStorageManager.RecursionDetectedResult}. */
public final class RecursionDetectedResult {
    private final Object value;
    private final boolean fallThrough;

    public RecursionDetectedResult(Object value, boolean fallThrough) {
        this.value = value;
        this.fallThrough = fallThrough;
    }

    public Object getValue() {
        return value;
    }

    public boolean isFallThrough() {
        return fallThrough;
    }
}
