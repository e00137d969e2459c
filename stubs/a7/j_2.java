package a7;

/** Stand-in for OkHttp's {@code Http2Connection.ReaderRunnable} under its scrambled name: {@code g} the connection. */
public class j_2 {
    public final Object g;

    public j_2(Object connection) {
        this.g = connection;
    }
}
