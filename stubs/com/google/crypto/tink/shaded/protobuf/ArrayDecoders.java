package com.google.crypto.tink.shaded.protobuf;

/**
 * Stand-in for protobuf's package-private {@code ArrayDecoders} (Tink-shaded), whose decoders are
 * in InternalUtils: its {@code Registers}, the int, long and object that a decoder step gives
 * back.
 */
public final class ArrayDecoders {
    private ArrayDecoders() {
    }

    public static final class Registers {
        public int int1;
        public long long1;
        public Object object1;
    }
}
