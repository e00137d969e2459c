package com.google.crypto.tink.shaded.protobuf;

/**
 * Stand-in for protobuf's {@code ArrayDecoders.Registers} (Tink-shaded) under its scrambled name:
 * the int ({@code a}), long ({@code b}) and object ({@code c}) that a decoder step gives back.
 */
public final class d_2 {
    public int a;
    public long b;
    public Object c;
}
