package com.google.crypto.tink.shaded.protobuf;

import java.util.Arrays;

/**
 * Stand-in for protobuf's {@code ByteString} (Tink-shaded): its bytes are okio ByteStrings
 * ({@code ea.j_2}).
 */
public final class ByteString {
    public static final ea.j_2 EMPTY = ea.j_2.h;

    private ByteString() {
    }

    public static ea.j_2 copyFrom(byte[] bytes, int offset, int size) {
        return new ea.j_2(Arrays.copyOfRange(bytes, offset, offset + size));
    }
}
