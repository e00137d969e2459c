package com.google.crypto.tink.shaded.protobuf;

import java.util.Arrays;

/**
 * Stand-in for protobuf's {@code ByteString} (Tink-shaded) under its scrambled name: its bytes are
 * okio ByteStrings ({@code ea.j_2}).
 */
public final class i {
    /** {@code EMPTY}. */
    public static final ea.j_2 f = ea.j_2.h;

    private i() {
    }

    /** {@code copyFrom(bytes, offset, size)}. */
    public static ea.j_2 l(byte[] bytes, int offset, int size) {
        return new ea.j_2(Arrays.copyOfRange(bytes, offset, offset + size));
    }
}
