package stasis.client_android.persistence.schedules

import androidx.room.RoomDatabase
import schedulestorage.LocalScheduleDao

abstract class LocalScheduleEntityDatabase : RoomDatabase() {
  abstract fun localScheduleDao(): LocalScheduleDao

  companion object {
    /**
     * Volatile, so an instance assigned on one thread is visible to others.
     */
    @Volatile
    var instance: LocalScheduleEntityDatabase? = null
  }
}
