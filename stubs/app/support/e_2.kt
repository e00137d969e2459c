// Stand-in for OkHttp's AndroidSocketAdapter under its scrambled name.
package app.support

typealias e_2 = okhttp3.internal.platform.android.AndroidSocketAdapter
