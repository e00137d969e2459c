package kotlin.reflect.jvm.internal.impl.protobuf;

/** Stand-in for kotlin-reflect's protobuf {@code UninitializedMessageException}. */
public class UninitializedMessageException extends RuntimeException {
    public UninitializedMessageException() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }
}
