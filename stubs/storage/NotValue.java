package storage;

/** Stand-in for kotlin-reflect's {@code LockBasedStorageManager.NotValue}: the marks of a key without a value yet. */
public enum NotValue {
    NOT_COMPUTED, COMPUTING, RECURSION_WAS_DETECTED
}
