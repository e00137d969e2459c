package protobuf;

/**
 * Stand-in for kotlin-reflect's protobuf {@code MessageLite} under a bare package: the one member the
 * built-ins reader asks of a parsed message.
 */
public interface MessageLite {
    boolean isInitialized();
}
