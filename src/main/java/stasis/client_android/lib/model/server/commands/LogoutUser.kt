package stasis.client_android.lib.model.server.commands

/**
 * The parameters of a server command that logs the user out; value is the reason given, if any.
 */
data class LogoutUser(
    val value: String?
)
