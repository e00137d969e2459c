/** Stand-in for OkHttp's Credentials under a bare name. */
package auth

typealias Credentials = okhttp3.Credentials
