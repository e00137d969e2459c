package stasis.client_android.persistence.schedules

import androidx.room.RoomDatabase
import schedulestorage.ActiveScheduleDao
import storage.Converters

abstract class ActiveScheduleEntityDatabase : RoomDatabase() {
  abstract fun activeScheduleDao(): ActiveScheduleDao

  companion object {
    /**
     * Volatile, so an instance assigned on one thread is visible to other threads.
     */
    @Volatile
    var instance: ActiveScheduleEntityDatabase? = null

    val converters = Converters(1)
  }
}
