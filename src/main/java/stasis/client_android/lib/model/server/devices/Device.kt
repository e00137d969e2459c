package stasis.client_android.lib.model.server.devices

import java.util.UUID

/** A device known to the server. */
data class Device(val id: UUID, val name: String, val owner: UUID, val active: Boolean)
