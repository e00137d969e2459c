/*
 * Holds a dataset definition: its device, copy count, and separate retention rules for existing
 * and removed versions, serializable through Moshi.
 */
package stasis.client_android.lib.model.server.datasets

import com.squareup.moshi.JsonClass
import java.time.Duration
import java.time.Instant
import java.util.UUID

@JsonClass(generateAdapter = true)
data class DatasetDefinition(
    val id: UUID,
    val info: String,
    val device: UUID,
    val redundantCopies: Int,
    val existingVersions: Retention,
    val removedVersions: Retention,
    val created: Instant,
    val updated: Instant
) {
    /**
     * Pairs a policy with a duration; this one shape serves both retention fields.
     */
    @JsonClass(generateAdapter = true)
    data class Retention(
        val policy: RetentionPolicy,
        val duration: Duration
    )
}
