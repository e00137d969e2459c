package stasis.client_android.lib.model.server.commands

import app.dataset.Uuid

/**
 * A command from the server, as the app handles it: target is the device it is meant for (null for
 * all devices) and created is in epoch milliseconds.
 */
data class Command(
    val sequenceId: Long,
    val source: String,
    val target: Uuid?,
    val parameters: CommandParameters,
    val created: Long
)

/**
 * logoutUser is set when the command logs the user out, for the given reason if any.
 */
data class CommandParameters(
    val logoutUser: LogoutUser?
)
