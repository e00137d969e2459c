package storage;

/** Stand-in for kotlin-reflect's {@code LockBasedStorageManager.ExceptionHandlingStrategy}: rethrows as it is. */
public final class ExceptionHandlingStrategy {
}
