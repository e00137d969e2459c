package okhttp3.internal.platform.android;

import javax.net.ssl.SSLSocket;

/**
 * Stand-in for OkHttp's {@code DeferredSocketAdapter} (of its Android platform, which OkHttp's JVM
 * artifact lacks): its {@code Factory}, which tells whether a socket is one it adapts and makes
 * its adapter.
 */
public final class DeferredSocketAdapter {
    private DeferredSocketAdapter() {
    }

    public interface Factory {
        boolean matchesSocket(SSLSocket sslSocket);

        SocketAdapter create(SSLSocket sslSocket) throws Exception;
    }
}
