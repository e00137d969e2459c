package app.schedules

import android.content.Context
import androidx.lifecycle.ViewModel
import schedulestorage.ActiveScheduleDao
import schedulestorage.ActiveScheduleEntity
import schedulestorage.LocalScheduleDao
import schedulestorage.LocalScheduleEntity
import stasis.client_android.persistence.schedules.ActiveScheduleEntityDatabase
import stasis.client_android.persistence.schedules.LocalScheduleEntityDatabase
import java.util.UUID

/** The stored schedules: those kept on the device and those active for datasets. */
class ScheduleSet(private val local: LocalScheduleDao, private val active: ActiveScheduleDao) : ViewModel() {
    /** Removes every stored schedule. */
    suspend fun removeAll() {
        active.get().forEach { active.delete(it.id) }
        local.get().forEach { local.delete(it.id) }
    }

    suspend fun local(): List<LocalScheduleEntity> = local.get()

    suspend fun active(): List<ActiveScheduleEntity> = active.get()

    suspend fun save(schedule: LocalScheduleEntity): Long = local.put(schedule)

    /**
     * Makes [schedule] run the backup of [definition]. The scheduler sees the change of the active
     * schedules table and is told (DispatchFunction kind 5).
     */
    suspend fun activate(schedule: LocalScheduleEntity, definition: UUID) {
        active.put(ActiveScheduleEntity(schedule = schedule.uuid, assignment = BACKUP, definition = definition))
    }

    companion object {
        /** The assignment of a schedule that backs up its definition. */
        const val BACKUP = "backup"

        /** The app's schedules, in its local and active schedules databases. */
        fun of(context: Context) = ScheduleSet(
            LocalScheduleEntityDatabase.getInstance(context).localScheduleDao(),
            ActiveScheduleEntityDatabase.getInstance(context).activeScheduleDao(),
        )
    }
}
