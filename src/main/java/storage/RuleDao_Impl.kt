/*
 * Implements the rules DAO with prepared SQL over a Room connection, mapping each row of the rules
 * table to a RuleEntity and back. Reads run read-only outside a transaction. put and delete run in
 * a write transaction, so the last-inserted row id that put returns comes from its own insert.
 */
package storage

import androidx.room.RoomDatabase
import androidx.room.util.getLastInsertedRowId
import androidx.room.util.performSuspending
import stasis.client_android.persistence.rules.RuleEntityDatabase

class RuleDao_Impl(private val database: RoomDatabase) : RuleDao {
  private val converters = RuleEntityDatabase.converters

  /**
   * A null definition column gives a null UUID, and any other text is parsed by the converter.
   */
  override suspend fun get(): List<RuleEntity> = performSuspending(database, true, false) { connection ->
    connection.prepare("SELECT `id`, `operation`, `directory`, `pattern`, `definition` FROM `rules`").use { statement ->
      buildList {
        while (statement.step()) {
          add(
            RuleEntity(
              id = statement.getLong(0),
              operation = statement.getText(1),
              directory = statement.getText(2),
              pattern = statement.getText(3),
              definition = converters.stringToUuid(if (statement.isNull(4)) null else statement.getText(4))
            )
          )
        }
      }
    }
  }

  /**
   * nullif turns an id of 0 into NULL, so AUTOINCREMENT assigns a new id above any the table has
   * used. Any other id replaces the row with that id, or inserts a row under it.
   */
  override suspend fun put(entity: RuleEntity): Long = performSuspending(database, false, true) { connection ->
    connection.prepare(
      "INSERT OR REPLACE INTO `rules` (`id`, `operation`, `directory`, `pattern`, `definition`) VALUES (nullif(?, 0), ?, ?, ?, ?)"
    ).use { statement ->
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.operation)
      statement.bindText(3, entity.directory)
      statement.bindText(4, entity.pattern)
      val definition = converters.uuidToString(entity.definition)
      if (definition == null) statement.bindNull(5) else statement.bindText(5, definition)
      statement.step()
    }
    getLastInsertedRowId(connection)
  }

  override suspend fun delete(id: Long) = performSuspending(database, false, true) { connection ->
    connection.prepare("DELETE FROM `rules` WHERE `id` = ?").use { statement ->
      statement.bindLong(1, id)
      statement.step()
    }
    Unit
  }
}
