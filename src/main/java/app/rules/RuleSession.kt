package app.rules

import androidx.lifecycle.MutableLiveData
import java.nio.file.FileSystems
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import storage.RuleDao
import storage.RuleEntity

/**
 * The rules of one dataset definition (null: the rules for every definition) in the rules
 * database: loads, saves and removes them on [scope], and posts itself to [loaded] after each load.
 */
class RuleSession(val dao: RuleDao, val definition: UUID?, val scope: CoroutineScope) {
  @Volatile
  var entities: List<RuleEntity> = emptyList()

  val loaded = MutableLiveData<Any?>()

  fun load(): Job = scope.launch { RuleLoadCoroutine(loaded, this@RuleSession, FileSystems.getDefault(), 0)(this) }

  fun save(entity: RuleEntity): Job = scope.launch {
    dao.put(entity)
    RuleLoadCoroutine(loaded, this@RuleSession, FileSystems.getDefault(), 0)(this)
  }

  fun remove(rule: RuleItem): Job = scope.launch {
    entities.firstOrNull { it.toItem() == rule }?.let { dao.delete(it.id) }
    RuleLoadCoroutine(loaded, this@RuleSession, FileSystems.getDefault(), 0)(this)
  }
}

/** The rule a stored row holds; its operation is "include" or "exclude". */
fun RuleEntity.toItem(): RuleItem =
  RuleItem(directory, pattern, if (operation == "exclude") RuleOperation.Exclude else RuleOperation.Include)
