package app.support;

/**
 * Stand-in for OkHttp's {@code SocketAdapter} (of its Android platform, which OkHttp's JVM
 * artifact lacks) under its scrambled name: a TLS socket adapter. No member is called.
 */
public interface n_2 {
}
