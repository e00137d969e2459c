package http2;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

/** Stand-in for OkHttp's {@code Http2Stream}, whose write window ({@code writeBytesMaximum}) is set only inside OkHttp. */
public class Http2Stream {
    public long writeBytesMaximum;
    public ErrorCode errorCode;
    public IOException errorException;

    public void close(ErrorCode rstStatusCode, IOException cause) throws IOException {
        synchronized (this) {
            errorCode = rstStatusCode;
            errorException = cause;
            notifyAll();
        }
    }
}
