// Stand-in for OkHttp's SocketAdapter under its scrambled name.
package app.support

typealias n_2 = okhttp3.internal.platform.android.SocketAdapter
