/*
 * Implements the local schedule table's reads and writes as raw SQLite statements through Room's
 * performSuspending: read-only for get, and a write inside a transaction for put and delete. The
 * id that put returns is the one LocalScheduleEntity.uuid is built from.
 */
package schedulestorage

import androidx.room.RoomDatabase
import androidx.room.util.getLastInsertedRowId
import androidx.room.util.performSuspending

class LocalScheduleDao_Impl(private val database: RoomDatabase) : LocalScheduleDao {
  override suspend fun get(): List<LocalScheduleEntity> = performSuspending(database, true, false) { connection ->
    connection.prepare("SELECT `id`, `info`, `start`, `interval` FROM `local_schedules`").use { statement ->
      buildList {
        while (statement.step()) {
          add(
            LocalScheduleEntity(
              id = statement.getLong(0),
              info = statement.getText(1),
              start = statement.getLong(2),
              interval = statement.getLong(3)
            )
          )
        }
      }
    }
  }

  /**
   * An id of 0 becomes NULL through nullif, so the database picks the id and the last inserted row
   * id returns it; a non-zero id replaces that row and comes back unchanged, so id 3 returns 3.
   */
  override suspend fun put(entity: LocalScheduleEntity): Long = performSuspending(database, false, true) { connection ->
    connection.prepare(
      "INSERT OR REPLACE INTO `local_schedules` (`id`, `info`, `start`, `interval`) VALUES (nullif(?, 0), ?, ?, ?)"
    ).use { statement ->
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.info)
      statement.bindLong(3, entity.start)
      statement.bindLong(4, entity.interval)
      statement.step()
    }
    getLastInsertedRowId(connection)
  }

  /**
   * Deleting an id that has no row changes nothing; the closing Unit gives the block the method's
   * return type.
   */
  override suspend fun delete(id: Long) = performSuspending(database, false, true) { connection ->
    connection.prepare("DELETE FROM `local_schedules` WHERE `id` = ?").use { statement ->
      statement.bindLong(1, id)
      statement.step()
    }
    Unit
  }
}
