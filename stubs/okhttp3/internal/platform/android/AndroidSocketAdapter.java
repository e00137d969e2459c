package okhttp3.internal.platform.android;

import javax.net.ssl.SSLSocket;

/**
 * Stand-in for OkHttp's {@code AndroidSocketAdapter} (of its Android platform, which OkHttp's JVM
 * artifact lacks): the adapter of one SSL socket class.
 */
public class AndroidSocketAdapter implements SocketAdapter {
    public final Class<? super SSLSocket> sslSocketClass;

    public AndroidSocketAdapter(Class<? super SSLSocket> sslSocketClass) {
        this.sslSocketClass = sslSocketClass;
    }
}
