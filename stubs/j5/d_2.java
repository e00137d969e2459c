package j5;

import com.squareup.wire.FieldEncoding;

/** Stand-in for Wire's final enum {@code com.squareup.wire.FieldEncoding}: a mirror of it. */
public enum d_2 {
    VARINT, FIXED64, LENGTH_DELIMITED, FIXED32;

    /** {@code FieldEncoding.value}: the wire type written in a tag's low three bits. */
    public int getValue() {
        return this == FIXED32 ? 5 : ordinal();
    }

    public FieldEncoding real() {
        return FieldEncoding.valueOf(name());
    }
}
