package protobuf;

/** Stand-in for kotlin-reflect's protobuf {@code UninitializedMessageException} under a bare package (the real one takes a real message). */
public class UninitializedMessageException extends RuntimeException {
    public UninitializedMessageException() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }
}
