package com.google.crypto.tink.shaded.protobuf;

/** Stand-in for protobuf's package-private {@code Schema} (Tink-shaded) under its scrambled name. */
public interface b1_2 {
    /** {@code mergeFrom(message, data, position, limit, registers)}. */
    void c(Object message, byte[] data, int position, int limit, d_2 registers) throws InvalidProtocolBufferException;

    /** {@code newInstance()}. */
    Object i();

    /** {@code makeImmutable(message)}. */
    void d(Object message);
}
