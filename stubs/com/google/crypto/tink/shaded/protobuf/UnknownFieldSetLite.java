package com.google.crypto.tink.shaded.protobuf;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for protobuf's {@code UnknownFieldSetLite} (Tink-shaded), whose members used here are
 * package-private: the tags and values of the fields a message does not know, in the order read.
 */
public final class UnknownFieldSetLite {
    public final List<Integer> tags = new ArrayList<>();
    public final List<Object> values = new ArrayList<>();

    public static UnknownFieldSetLite newInstance() {
        return new UnknownFieldSetLite();
    }

    public void storeField(int tag, Object value) {
        tags.add(tag);
        values.add(value);
    }
}
