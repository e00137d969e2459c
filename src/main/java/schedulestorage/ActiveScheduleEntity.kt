package schedulestorage

import java.util.UUID

/**
 * One row of the `active_schedules` table: the [schedule] runs the [assignment] (a backup, an
 * expiration, a key rotation, ...), for the dataset [definition] where the assignment has one. An
 * [id] of 0 has the database pick one when it is stored.
 */
data class ActiveScheduleEntity(
  val id: Long = 0,
  val schedule: UUID,
  val assignment: String,
  val definition: UUID?
)
