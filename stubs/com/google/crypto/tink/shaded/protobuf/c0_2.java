package com.google.crypto.tink.shaded.protobuf;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Stand-in for protobuf's {@code Internal} (Tink-shaded) under its scrambled name. */
public final class c0_2 {
    /** {@code UTF_8}. */
    public static final Charset a = StandardCharsets.UTF_8;

    private c0_2() {
    }
}
