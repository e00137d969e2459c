package stasis.client_android.lib.model.core

import java.util.UUID

/**
 * What the client knows of a crate it pushes: its id and size, how many copies to keep, the node
 * it comes from and the source node of its data.
 */
data class Manifest(
    val crate: UUID,
    val size: Long,
    val copies: Int,
    val origin: UUID,
    val source: UUID
)
