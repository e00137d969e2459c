package app.rules

import androidx.lifecycle.ViewModel
import storage.RuleDao

/** The stored rules of the datasets. */
class RuleSet(private val dao: RuleDao) : ViewModel() {
    /** Removes every stored rule. */
    suspend fun removeAll() {
        dao.get().forEach { dao.delete(it.id) }
    }
}
