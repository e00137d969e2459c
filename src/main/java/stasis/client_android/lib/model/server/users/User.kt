package stasis.client_android.lib.model.server.users

import java.util.UUID

/** A user known to the server. */
data class User(val id: UUID, val active: Boolean)
