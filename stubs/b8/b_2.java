package b8;

/** Stand-in for kotlin-reflect's protobuf {@code MessageLite} under its scrambled name. */
public interface b_2 {
    /** {@code isInitialized()}. */
    boolean b();
}
