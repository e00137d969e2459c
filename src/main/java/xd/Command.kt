package xd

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
 * passwordChangeHandler is set when the command logs the user out.
 */
data class CommandParameters(
    val passwordChangeHandler: PasswordChangeHandler?
)

/**
 * Logs the user out, for the given reason if any.
 */
data class PasswordChangeHandler(
    val reason: String?
)
