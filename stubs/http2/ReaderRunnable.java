package http2;

/** Stand-in for OkHttp's {@code Http2Connection.ReaderRunnable} (internal there): the frame reader of {@link #connection}. */
public class ReaderRunnable {
    public final Http2Connection connection;

    public ReaderRunnable(Http2Connection connection) {
        this.connection = connection;
    }
}
