package streams;

import java.io.IOException;
import java.security.MessageDigest;
import okio.Buffer;
import okio.Source;
import okio.Timeout;

/**
 * Stand-in for okio's {@code HashingSource(source, digest)} (internal to Kotlin callers) under a readable
 * name: feeds the digest every byte read.
 */
public final class HashingSource implements Source {
    private final Source source;
    private final MessageDigest digest;

    public HashingSource(Source source, MessageDigest digest) {
        this.source = source;
        this.digest = digest;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        Buffer read = new Buffer();
        long result = source.read(read, byteCount);
        if (result > 0L) {
            digest.update(read.snapshot().toByteArray());
            sink.writeAll(read);
        }
        return result;
    }

    @Override
    public Timeout timeout() {
        return source.timeout();
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
