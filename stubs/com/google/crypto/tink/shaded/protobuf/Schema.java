package com.google.crypto.tink.shaded.protobuf;

/** Stand-in for protobuf's package-private {@code Schema} (Tink-shaded): a message type's parser. */
public interface Schema {
    void mergeFrom(Object message, byte[] data, int position, int limit, ArrayDecoders.Registers registers) throws InvalidProtocolBufferException;

    Object newInstance();

    void makeImmutable(Object message);
}
