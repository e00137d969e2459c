/*
 * Declares the Room database for local schedules, backed by the file "local_schedules.db", and
 * exposes a shared instance through getInstance. Schedule storage is reached through
 * localScheduleDao().
 */
package stasis.client_android.persistence.schedules

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import schedulestorage.LocalScheduleDao

abstract class LocalScheduleEntityDatabase : RoomDatabase() {
  abstract fun localScheduleDao(): LocalScheduleDao

  companion object {
    @Volatile
    var instance: LocalScheduleEntityDatabase? = null

    /** The app's database, opened on the first call and kept in [instance]. */
    fun getInstance(context: Context): LocalScheduleEntityDatabase =
      instance ?: synchronized(this) {
        // The repeated null check inside the lock means a caller that waited takes the instance
        // built meanwhile instead of building another. The application context is used so the
        // database does not hold on to the passed context.
        instance ?: Room.databaseBuilder(context.applicationContext, LocalScheduleEntityDatabase::class.java, "local_schedules.db").build()
          .also { instance = it }
      }
  }
}
