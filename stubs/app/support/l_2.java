package app.support;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;

/**
 * Stand-in for OkHttp's {@code DeferredSocketAdapter.Factory} under its scrambled name: the real
 * interface, with its members under their scrambled names ({@code a}: matchesSocket,
 * {@code c}: create).
 */
public interface l_2 extends DeferredSocketAdapter.Factory {
    boolean a(SSLSocket socket);

    SocketAdapter c(SSLSocket socket) throws Exception;

    @Override
    default boolean matchesSocket(SSLSocket socket) {
        return a(socket);
    }

    @Override
    default SocketAdapter create(SSLSocket socket) {
        try {
            return c(socket);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
