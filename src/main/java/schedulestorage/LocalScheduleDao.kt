package schedulestorage

/** Reads and writes the `local_schedules` table of the local schedules database. */
interface LocalScheduleDao {
  suspend fun get(): List<LocalScheduleEntity>

  /** Stores the schedule, replacing the one with the same id, and returns its id. */
  suspend fun put(entity: LocalScheduleEntity): Long

  suspend fun delete(id: Long)
}
