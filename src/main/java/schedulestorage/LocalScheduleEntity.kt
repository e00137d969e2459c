package schedulestorage

import java.util.UUID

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
) {
  /** The id an active schedule names this schedule by ([ActiveScheduleEntity.schedule]). */
  val uuid: UUID get() = UUID(0L, id)
}
