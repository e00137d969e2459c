package app.core

import app.backup.model.Providers
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardCopyOption
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import okio.Source
import okio.buffer
import okio.sink

/**
 * Writes an entity's recovered [content] to [target] (kind 9): first to a staging file of
 * [providers], then moved over the target, so a failed pull leaves the target as it was.
 */
class PasswordChangeAction(
    private val providers: Providers,
    private val target: Path,
    private val content: suspend () -> Source,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val staged = providers.staging.createTempFile()
        content().use { source -> staged.sink().buffer().use { it.writeAll(source) } }
        Files.move(staged, target, StandardCopyOption.REPLACE_EXISTING)
    }
}
