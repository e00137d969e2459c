package proto;

/**
 * Stand-in for Wire's final enum {@code com.squareup.wire.FieldEncoding}: a mirror of it whose
 * wire-type {@code value} is public (Wire's is internal).
 */
public enum FieldEncoding {
    VARINT, FIXED64, LENGTH_DELIMITED, FIXED32;

    /** {@code FieldEncoding.value}: the wire type written in a tag's low three bits. */
    public int getValue() {
        return this == FIXED32 ? 5 : ordinal();
    }
}
