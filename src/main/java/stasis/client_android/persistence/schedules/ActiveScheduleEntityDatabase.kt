/*
 * Declares the Room database for active schedules and keeps a single shared instance, opened from
 * the application context with the file "active_schedules.db". Access to stored schedules goes
 * through activeScheduleDao().
 */
package stasis.client_android.persistence.schedules

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import schedulestorage.ActiveScheduleDao
import storage.Converters

abstract class ActiveScheduleEntityDatabase : RoomDatabase() {
  abstract fun activeScheduleDao(): ActiveScheduleDao

  companion object {
    @Volatile
    var instance: ActiveScheduleEntityDatabase? = null

    val converters = Converters(1)

    /** The app's database, opened on the first call and kept in [instance]. */
    fun getInstance(context: Context): ActiveScheduleEntityDatabase =
      instance ?: synchronized(this) {
        // Rechecking inside the synchronized block stops two racing first callers from each
        // building a database. The volatile field lets threads outside the lock see the stored
        // instance.
        instance ?: Room.databaseBuilder(context.applicationContext, ActiveScheduleEntityDatabase::class.java, "active_schedules.db").build()
          .also { instance = it }
      }
  }
}
