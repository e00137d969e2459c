package v9;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for OkHttp's {@code Http2Connection} under its scrambled name: {@code e} the listener,
 * {@code g_3} the name, {@code A} the writer, {@code v} the peer's settings, {@code f} the open
 * streams, {@code n} the listener queue, {@code a} = close.
 */
public class o_2 {
    public final Listener e;
    public final String g_3;
    public final Writer A;
    public b0_2 v = new b0_2();
    public final Map<Integer, w_2> f = new LinkedHashMap<>();
    public final r9.c_2 n = new r9.c_2();
    public a_2 closedWith;

    public o_2(Listener listener, String name, Writer writer) {
        this.e = listener;
        this.g_3 = name;
        this.A = writer;
    }

    public void a(a_2 connectionCode, a_2 streamCode, IOException cause) {
        closedWith = connectionCode;
    }

    /** {@code b} = onStream, {@code a} = onSettings. */
    public interface Listener {
        void b(w_2 stream) throws IOException;

        void a(o_2 connection, b0_2 settings);
    }

    /** {@code a} = applyAndAckSettings. */
    public interface Writer {
        void a(b0_2 peerSettings) throws IOException;
    }
}
