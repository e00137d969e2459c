package app.core

import app.backup.model.Providers
import app.ui.PasswordChangeHandler
import java.nio.file.Path
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import okio.Source
import okio.buffer
import okio.sink

/** A suspend block the app launches or runs with a context, by the constructor it is built with. */
class PasswordChangeAction private constructor(
    private val block: suspend () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Writes an entity's recovered [content] to [target] (kind 9): first to a staging file of
     * [providers], then moved over the target, so a failed pull leaves the target as it was.
     */
    constructor(
        providers: Providers,
        target: Path,
        content: suspend () -> Source,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
        @Suppress("UNUSED_PARAMETER") kind: Int,
    ) : this({
        val staged = providers.staging.createTempFile()
        content().use { source -> staged.sink().buffer().use { it.writeAll(source) } }
        CoroutineBlock(staged, target, null, 2).invokeBody(Unit)
    })

    /** A password change (TaskRunner kind 15): hands the current and the new password to [handler]. */
    constructor(
        handler: PasswordChangeHandler,
        @Suppress("UNUSED_PARAMETER") request: PasswordChangeRequest,
        currentPassword: String,
        newPassword: String,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this({ handler.changePassword(Pair(currentPassword, newPassword)) })

    override suspend fun invoke(scope: CoroutineScope) = block()
}
