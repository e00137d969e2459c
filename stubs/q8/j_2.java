package q8;

/** Stand-in for kotlin-reflect's {@code LockBasedStorageManager.NotValue} under its scrambled name. */
public enum j_2 {
    NOT_COMPUTED, COMPUTING, RECURSION_WAS_DETECTED
}
