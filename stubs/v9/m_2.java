package v9;

import okhttp3.internal.http2.Http2Connection;

/** Stand-in for OkHttp's HTTP/2 {@code Http2Connection.Listener} under its scrambled name: {@code a} = REFUSE_INCOMING_STREAMS. */
public final class m_2 {
    public static final Http2Connection.Listener a = Http2Connection.Listener.REFUSE_INCOMING_STREAMS;

    private m_2() {
    }
}
