package com.google.crypto.tink.shaded.protobuf;

import java.io.IOException;

/**
 * Stand-in for Tink's shaded protobuf {@code InvalidProtocolBufferException}, whose factories are
 * package-private there.
 */
public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }

    public static InvalidProtocolBufferException invalidTag() {
        return new InvalidProtocolBufferException("Protocol message contained an invalid tag.");
    }

    public static InvalidProtocolBufferException negativeSize() {
        return new InvalidProtocolBufferException("A field had a negative size.");
    }

    /** A group not closed by its end tag. */
    public static InvalidProtocolBufferException parseFailure() {
        return new InvalidProtocolBufferException("A group was not closed by its end tag.");
    }

    public static InvalidProtocolBufferException truncatedMessage() {
        return new InvalidProtocolBufferException("The input ended in the middle of a field.");
    }
}
