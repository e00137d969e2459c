package com.google.crypto.tink.shaded.protobuf;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for protobuf's {@code UnknownFieldSetLite} (Tink-shaded) under its scrambled name: the
 * tags and values of the fields a message does not know, in the order read.
 */
public final class e1_2 {
    public final List<Integer> tags = new ArrayList<>();
    public final List<Object> values = new ArrayList<>();

    /** {@code newInstance()}. */
    public static e1_2 c() {
        return new e1_2();
    }

    /** {@code storeField(tag, value)}. */
    public void d(int tag, Object value) {
        tags.add(tag);
        values.add(value);
    }
}
