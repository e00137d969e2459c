// Stand-in for OkHttp's Headers.Builder under a bare name in app.model.
package app.model

typealias HeadersBuilder = okhttp3.Headers.Builder
