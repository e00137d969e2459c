package com.google.crypto.tink.shaded.protobuf;

import java.util.ArrayList;

/** Stand-in for protobuf's package-private {@code IntArrayList} (Tink-shaded). */
public final class IntArrayList extends ArrayList<Object> implements Internal.ProtobufList {
    public void addInt(int value) {
        add(value);
    }
}
