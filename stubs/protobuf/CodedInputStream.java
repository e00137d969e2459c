/*
 * Reads protobuf tags and skips fields one byte at a time straight from the stream, with no buffer
 * and no overall size limit, both of which protobuf's own reader has.
 */
package protobuf;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for kotlin-reflect's protobuf {@code CodedInputStream} under a bare package: tags and field
 * skipping, failing with the {@link InvalidProtocolBufferException} stand-in.
 */
public final class CodedInputStream {
    private final InputStream input;
    private int lastTag;

    public CodedInputStream(InputStream input) {
        this.input = input;
    }

    /** {@code readTag()}: the next tag, or 0 at the end of the input. */
    public int readTag() throws IOException {
        int first = input.read();
        if (first == -1) {
            return lastTag = 0;
        }
        lastTag = (int) readVarint(first);
        if (lastTag >>> 3 == 0) {
            throw new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
        }
        return lastTag;
    }

    /** {@code skipField(tag)}: false when the tag ends a group. */
    public boolean skipField(int tag) throws IOException {
        switch (tag & 7) {
            case 0:
                readVarint(read());
                return true;
            case 1:
                skip(8);
                return true;
            case 2:
                // A negative length skips nothing here, while protobuf's reader throws on a
                // negative size.
                skip((int) readVarint(read()));
                return true;
            case 3:
                int inner;
                do {
                    inner = readTag();
                } while (inner != 0 && skipField(inner));
                checkLastTagWas(((tag >>> 3) << 3) | 4);
                return true;
            case 4:
                return false;
            case 5:
                skip(4);
                return true;
            default:
                throw new InvalidProtocolBufferException("Protocol message tag had invalid wire type.");
        }
    }

    public void checkLastTagWas(int value) throws InvalidProtocolBufferException {
        if (lastTag != value) {
            throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
        }
    }

    private int read() throws IOException {
        int b = input.read();
        if (b == -1) {
            throw new InvalidProtocolBufferException("While parsing a protocol message, the input ended unexpectedly.");
        }
        return b;
    }

    private long readVarint(int first) throws IOException {
        long result = first & 0x7f;
        int shift = 7;
        int b = first;
        while ((b & 0x80) != 0) {
            if (shift >= 64) {
                throw new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
            }
            b = read();
            result |= (long) (b & 0x7f) << shift;
            shift += 7;
        }
        return result;
    }

    private void skip(int count) throws IOException {
        for (int i = 0; i < count; i++) {
            read();
        }
    }
}
