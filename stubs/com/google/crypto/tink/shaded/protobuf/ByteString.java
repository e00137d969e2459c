package com.google.crypto.tink.shaded.protobuf;

/**
 * Stand-in for protobuf's {@code ByteString} (Tink-shaded): its bytes are okio ByteStrings.
 */
public final class ByteString {
    public static final okio.ByteString EMPTY = okio.ByteString.EMPTY;

    private ByteString() {
    }

    public static okio.ByteString copyFrom(byte[] bytes, int offset, int size) {
        return okio.ByteString.of(bytes, offset, size);
    }
}
