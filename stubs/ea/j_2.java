package ea;

/** Stand-in for okio's {@code ByteString} under its scrambled name: a subclass of the real one. */
public class j_2 extends okio.ByteString {
    /** {@code ByteString.EMPTY}. */
    public static final j_2 h = new j_2(new byte[0]);

    public j_2(byte[] data) {
        super(data);
    }

    public static j_2 of(okio.ByteString bytes) {
        return bytes instanceof j_2 ? (j_2) bytes : new j_2(bytes.toByteArray());
    }

    /** {@code size()}. */
    public final int c() {
        return size();
    }

    /** {@code toByteArray()}. */
    public final byte[] l() {
        return toByteArray();
    }

    /** {@code toByteArray()}, as the device secret's callers name it. */
    public final byte[] toBytes() {
        return toByteArray();
    }
}
