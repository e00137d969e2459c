package okhttp3.internal.platform.android;

/**
 * Stand-in for OkHttp's {@code SocketAdapter} (of its Android platform, which OkHttp's JVM
 * artifact lacks): a TLS socket adapter. No member is called.
 */
public interface SocketAdapter {
}
