package http2;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Writer;
import okhttp3.internal.http2.Settings;

/**
 * Stand-in for OkHttp's {@code Http2Connection} with the members that are internal there (its
 * listener, name, open streams and listener queue), as DispatchLambda's settings and stream kinds
 * read them: {@link #close} records the error code it was closed with.
 */
public class Http2Connection {
    public final Listener listener;
    public final String connectionName;
    public final Http2Writer writer;
    public Settings peerSettings = new Settings();
    public final Map<Integer, Http2Stream> streams = new LinkedHashMap<>();
    public final TaskQueue settingsListenerQueue = new TaskQueue();
    public ErrorCode closedWith;

    public Http2Connection(Listener listener, String connectionName, Http2Writer writer) {
        this.listener = listener;
        this.connectionName = connectionName;
        this.writer = writer;
    }

    public void close(ErrorCode connectionCode, ErrorCode streamCode, IOException cause) {
        closedWith = connectionCode;
    }

    /** The connection's listener: told of each new stream and of the peer's settings. */
    public interface Listener {
        void onStream(Http2Stream stream) throws IOException;

        void onSettings(Http2Connection connection, Settings settings);
    }
}
