package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

/**
 * Stand-in for Tink's shaded protobuf {@code InvalidProtocolBufferException}, whose factories the
 * code calls by scrambled names (the real ones are package-private).
 */
public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }

    /** {@code invalidTag()}. */
    public static InvalidProtocolBufferException a() {
        return new InvalidProtocolBufferException("Protocol message contained an invalid tag.");
    }

    /** {@code negativeSize()}. */
    public static InvalidProtocolBufferException e() {
        return new InvalidProtocolBufferException("A field had a negative size.");
    }

    /** {@code truncatedMessage()} of an unterminated group. */
    public static InvalidProtocolBufferException f() {
        return new InvalidProtocolBufferException("A group was not closed by its end tag.");
    }

    /** {@code truncatedMessage()}. */
    public static InvalidProtocolBufferException g() {
        return new InvalidProtocolBufferException("The input ended in the middle of a field.");
    }
}
