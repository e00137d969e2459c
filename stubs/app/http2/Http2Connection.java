package app.http2;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Writer;

/** okhttp's HTTP/2 connection in the shape the code reads it (its writer as a field): hands on to the real connection. */
public final class Http2Connection {
    public final okhttp3.internal.http2.Http2Connection connection;
    public final Http2Writer writer;

    public Http2Connection(okhttp3.internal.http2.Http2Connection connection) {
        this.connection = connection;
        this.writer = connection.getWriter();
    }

    public void close(ErrorCode connectionCode, ErrorCode streamCode, IOException cause) {
        connection.close$okhttp(connectionCode, streamCode, cause);
    }
}
