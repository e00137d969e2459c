package com.google.crypto.tink.shaded.protobuf;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Stand-in for protobuf's {@code Internal} (Tink-shaded): its {@code UTF_8} and {@code ProtobufList}. */
public final class Internal {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private Internal() {
    }

    /** Protobuf's list of repeated field values. */
    public interface ProtobufList extends List<Object> {
    }
}
