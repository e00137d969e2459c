package o8;

import java.util.Arrays;
import okio.ByteString;

/** Stand-in for okio's {@code ByteString.of(bytes, offset, byteCount)} merged under this scrambled name. */
public final class d_2 {
    /** okio's "up to the end" byte count. */
    private static final int DEFAULT = -1234567890;

    private d_2() {
    }

    public static ByteString q(byte[] data, int offset, int byteCount) {
        int end = byteCount == DEFAULT ? data.length : offset + byteCount;
        return ByteString.of(Arrays.copyOfRange(data, offset, end));
    }
}
