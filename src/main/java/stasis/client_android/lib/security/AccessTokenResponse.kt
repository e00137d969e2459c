/*
 * Holds an OAuth token endpoint reply and converts it to and from JSON with an adapter that reads
 * primitive values straight from the reader instead of looking up other adapters. access_token and
 * expires_in are required, while refresh_token and scope may be absent or null.
 */
package stasis.client_android.lib.security

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

/** The token endpoint's reply to an OAuth token request. */
@JsonClass(generateAdapter = true)
data class AccessTokenResponse(
    val accessToken: String,
    val refreshToken: String?,
    val expiresIn: Long,
    val scope: String?
)

class AccessTokenResponseJsonAdapter : JsonAdapter<AccessTokenResponse>() {
    private val options = JsonReader.Options.of("access_token", "refresh_token", "expires_in", "scope")

    override fun fromJson(reader: JsonReader): AccessTokenResponse {
        var accessToken: String? = null
        var refreshToken: String? = null
        var expiresIn: Long? = null
        var scope: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> accessToken = reader.nextString()
                // peek checks for a JSON null first because nextString would fail on it, so a null
                // refresh_token and a missing one both leave the property null.
                1 -> refreshToken = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextString()
                // expires_in is read as a Long, so 3600 becomes 3600L, and a repeated name keeps
                // its last value.
                2 -> expiresIn = reader.nextLong()
                3 -> scope = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextString()
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AccessTokenResponse(
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
            refreshToken = refreshToken,
            expiresIn = expiresIn ?: throw Util.missingProperty("expiresIn", "expires_in", reader),
            scope = scope
        )
    }

    override fun toJson(writer: JsonWriter, value: AccessTokenResponse?) {
        requireNotNull(value)
        writer.beginObject()
        writer.name("access_token").value(value.accessToken)
        // JsonWriter.value with a null string writes null, or drops the name entirely when the
        // writer is not set to serialize nulls.
        writer.name("refresh_token").value(value.refreshToken)
        writer.name("expires_in").value(value.expiresIn)
        writer.name("scope").value(value.scope)
        writer.endObject()
    }
}
