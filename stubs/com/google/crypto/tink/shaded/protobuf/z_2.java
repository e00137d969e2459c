package com.google.crypto.tink.shaded.protobuf;

import java.util.ArrayList;

/** Stand-in for protobuf's package-private {@code IntArrayList} (Tink-shaded) under its scrambled name. */
public final class z_2 extends ArrayList<Object> implements b0_2 {
    /** {@code addInt(value)}. */
    public void i(int value) {
        add(value);
    }
}
