package app.rules

import java.nio.file.FileSystem
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the session's rules from the rules database into the session and gives the session back:
 * kind 0 all of the definition's rules, kind 1 only those whose directory exists in [fileSystem].
 */
class RuleLoadTask(
  val session: RuleSession,
  val fileSystem: FileSystem,
  val kind: Int
) : suspend (CoroutineScope) -> RuleSession? {
  override suspend fun invoke(scope: CoroutineScope): RuleSession? {
    val rules = session.dao.get().filter { it.definition == session.definition }
    session.entities = if (kind == 0) rules else rules.filter { Files.isDirectory(fileSystem.getPath(it.directory)) }
    return session
  }
}
