package com.google.crypto.tink.shaded.protobuf;

import java.util.Arrays;
import okio.ByteString;

/**
 * Stand-in for protobuf's {@code ByteString} (Tink-shaded) under its scrambled name: its bytes are
 * okio ByteStrings.
 */
public final class i {
    /** {@code EMPTY}. */
    public static final ByteString f = ByteString.EMPTY;

    private i() {
    }

    /** {@code copyFrom(bytes, offset, size)}. */
    public static ByteString l(byte[] bytes, int offset, int size) {
        return ByteString.of(Arrays.copyOfRange(bytes, offset, offset + size));
    }
}
