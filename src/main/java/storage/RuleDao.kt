package storage

/** Reads and writes the `rules` table of the rules database. */
interface RuleDao {
  suspend fun get(): List<RuleEntity>

  /** Stores the rule, replacing the one with the same id, and returns its id. */
  suspend fun put(entity: RuleEntity): Long

  suspend fun delete(id: Long)
}
