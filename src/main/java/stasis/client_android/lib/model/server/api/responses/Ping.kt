/*
 * Holds a single required UUID taken from the JSON key id.
 */
package stasis.client_android.lib.model.server.api.responses

import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
internal data class Ping(
    val id: UUID
)
