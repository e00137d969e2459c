/** Moshi's Builder under a bare name. */
package json

typealias JsonBuilder = com.squareup.moshi.Moshi.Builder
