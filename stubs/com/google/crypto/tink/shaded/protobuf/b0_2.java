package com.google.crypto.tink.shaded.protobuf;

import java.util.List;

/** Stand-in for protobuf's {@code Internal.ProtobufList} (Tink-shaded) under its scrambled name. */
public interface b0_2 extends List<Object> {
}
