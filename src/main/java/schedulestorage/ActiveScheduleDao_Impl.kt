/*
 * Implements the active schedule table's reads and writes as raw SQLite statements, each run
 * through Room's performSuspending: get runs read-only outside a transaction, while put and delete
 * run as writes inside a transaction. UUID columns go through the shared converters both ways, so
 * a row reads back as the entity it was written from.
 */
package schedulestorage

import androidx.room.RoomDatabase
import androidx.room.util.getLastInsertedRowId
import androidx.room.util.performSuspending
import stasis.client_android.persistence.schedules.ActiveScheduleEntityDatabase

class ActiveScheduleDao_Impl(private val database: RoomDatabase) : ActiveScheduleDao {
  private val converters = ActiveScheduleEntityDatabase.converters

  /**
   * Columns are read by position, in the order of the SELECT list. The schedule converter's result
   * is asserted non-null, so a row whose schedule text it can't turn into a UUID throws.
   */
  override suspend fun get(): List<ActiveScheduleEntity> = performSuspending(database, true, false) { connection ->
    connection.prepare("SELECT `id`, `schedule`, `assignment`, `definition` FROM `active_schedules`").use { statement ->
      buildList {
        while (statement.step()) {
          add(
            ActiveScheduleEntity(
              id = statement.getLong(0),
              schedule = converters.stringToUuid(statement.getText(1))!!,
              assignment = statement.getText(2),
              definition = converters.stringToUuid(if (statement.isNull(3)) null else statement.getText(3))
            )
          )
        }
      }
    }
  }

  /**
   * nullif turns an id of 0 into NULL, so the database assigns the id, which the last inserted row
   * id then returns; any other id replaces that row, so id 7 rewrites row 7 and returns 7.
   */
  override suspend fun put(entity: ActiveScheduleEntity): Long = performSuspending(database, false, true) { connection ->
    connection.prepare(
      "INSERT OR REPLACE INTO `active_schedules` (`id`, `schedule`, `assignment`, `definition`) VALUES (nullif(?, 0), ?, ?, ?)"
    ).use { statement ->
      statement.bindLong(1, entity.id)
      statement.bindText(2, converters.uuidToString(entity.schedule)!!)
      statement.bindText(3, entity.assignment)
      val definition = converters.uuidToString(entity.definition)
      // A null definition is bound as SQL NULL rather than as text.
      if (definition == null) statement.bindNull(4) else statement.bindText(4, definition)
      statement.step()
    }
    getLastInsertedRowId(connection)
  }

  override suspend fun delete(id: Long) = performSuspending(database, false, true) { connection ->
    connection.prepare("DELETE FROM `active_schedules` WHERE `id` = ?").use { statement ->
      statement.bindLong(1, id)
      statement.step()
    }
    Unit
  }
}
