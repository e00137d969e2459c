// Stand-in for OkHttp's RequestBody under its scrambled name.
package o9

typealias w_2 = okhttp3.RequestBody
