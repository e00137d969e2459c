/*
 * Records one dataset entry by ID references: its definition, device, set of data IDs, metadata,
 * and creation time.
 */
package stasis.client_android.lib.model.server.datasets

import com.squareup.moshi.JsonClass
import java.time.Instant
import java.util.UUID

@JsonClass(generateAdapter = true)
data class DatasetEntry(
    val id: UUID,
    val definition: UUID,
    val device: UUID,
    val data: Set<UUID>,
    val metadata: UUID,
    val created: Instant
)
