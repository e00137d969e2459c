package j5;

import com.squareup.wire.FieldEncoding;

/** Stand-in for Wire's final enum {@code com.squareup.wire.FieldEncoding}: a mirror of it. */
public enum d_2 {
    VARINT, FIXED64, LENGTH_DELIMITED, FIXED32;

    public FieldEncoding real() {
        return FieldEncoding.valueOf(name());
    }
}
