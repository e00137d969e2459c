package app.support;

import javax.net.ssl.SSLSocket;

/**
 * Stand-in for OkHttp's {@code AndroidSocketAdapter} (of its Android platform, which OkHttp's JVM
 * artifact lacks) under its scrambled name: the adapter of one SSL socket class.
 */
public class e_2 implements n_2 {
    public final Class<? super SSLSocket> sslSocketClass;

    public e_2(Class<? super SSLSocket> sslSocketClass) {
        this.sslSocketClass = sslSocketClass;
    }
}
