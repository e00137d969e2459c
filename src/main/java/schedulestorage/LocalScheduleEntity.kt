package schedulestorage

/**
 * One row of the `local_schedules` table: a schedule kept on the device, described by [info], first
 * due at [start] (epoch milliseconds) and again every [interval] milliseconds. An [id] of 0 has the
 * database pick one when it is stored.
 */
data class LocalScheduleEntity(
  val id: Long = 0,
  val info: String,
  val start: Long,
  val interval: Long
)
