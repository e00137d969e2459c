package schedulestorage

/** Reads and writes the `active_schedules` table of the active schedules database. */
interface ActiveScheduleDao {
  suspend fun get(): List<ActiveScheduleEntity>

  /** Stores the active schedule, replacing the one with the same id, and returns its id. */
  suspend fun put(entity: ActiveScheduleEntity): Long

  suspend fun delete(id: Long)
}
