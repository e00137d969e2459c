// Stand-in for OkHttp's Call under a bare name: the real interface.
package http

typealias HttpCall = okhttp3.Call
