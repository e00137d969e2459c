package app.schedules

import androidx.lifecycle.ViewModel
import schedulestorage.ActiveScheduleDao
import schedulestorage.LocalScheduleDao

/** The stored schedules: those kept on the device and those active for datasets. */
class ScheduleSet(private val local: LocalScheduleDao, private val active: ActiveScheduleDao) : ViewModel() {
    /** Removes every stored schedule. */
    suspend fun removeAll() {
        active.get().forEach { active.delete(it.id) }
        local.get().forEach { local.delete(it.id) }
    }
}
