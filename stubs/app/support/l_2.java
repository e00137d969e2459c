package app.support;

import javax.net.ssl.SSLSocket;

/**
 * Stand-in for OkHttp's {@code DeferredSocketAdapter.Factory} (of its Android platform, which
 * OkHttp's JVM artifact lacks) under its scrambled name: {@code a} tells whether a socket is one
 * the factory adapts, {@code c} makes its adapter.
 */
public interface l_2 {
    boolean a(SSLSocket socket);

    n_2 c(SSLSocket socket) throws Exception;
}
