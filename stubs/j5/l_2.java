package j5;

import com.squareup.wire.ReverseProtoWriter;

/** Stand-in for Wire's final {@code ReverseProtoWriter} under its scrambled name: a wrapper. */
public final class l_2 {
    public final ReverseProtoWriter writer;

    public l_2(ReverseProtoWriter writer) {
        this.writer = writer;
    }

    /** {@code writeBytes(ByteString)}. */
    public void d(okio.ByteString bytes) {
        writer.writeBytes(bytes);
    }
}
