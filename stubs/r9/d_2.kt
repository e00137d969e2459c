// Stand-in for OkHttp's TaskRunner under its scrambled name.
package r9

typealias d_2 = okhttp3.internal.concurrent.TaskRunner
