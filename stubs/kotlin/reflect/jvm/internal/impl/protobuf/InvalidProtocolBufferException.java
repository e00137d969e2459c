package kotlin.reflect.jvm.internal.impl.protobuf;

import java.io.IOException;

/** Stand-in for kotlin-reflect's protobuf {@code InvalidProtocolBufferException}: {@code e} is the unfinished message. */
public class InvalidProtocolBufferException extends IOException {
    public b8.b_2 e;

    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
