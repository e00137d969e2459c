/** Stand-ins for Moshi under bare names: JsonBuilder = Moshi.Builder, JsonParser = Moshi (g5.g0_2). */
package json

typealias JsonBuilder = com.squareup.moshi.Moshi.Builder

typealias JsonParser = g5.g0_2
