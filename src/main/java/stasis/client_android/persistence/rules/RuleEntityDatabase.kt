/*
 * Declares the Room database for rules and hands out one shared instance, built on the application
 * context with the file "rules.db". Rule storage is reached through ruleDao().
 */
package stasis.client_android.persistence.rules

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import storage.Converters
import storage.RuleDao

abstract class RuleEntityDatabase : RoomDatabase() {
  abstract fun ruleDao(): RuleDao

  companion object {
    @Volatile
    var instance: RuleEntityDatabase? = null

    val converters = Converters(0)

    /** The app's database, opened on the first call and kept in [instance]. */
    fun getInstance(context: Context): RuleEntityDatabase =
      instance ?: synchronized(this) {
        // The second check under the lock makes a thread that was waiting reuse the database
        // another thread just built, rather than opening a second one.
        instance ?: Room.databaseBuilder(context.applicationContext, RuleEntityDatabase::class.java, "rules.db").build()
          .also { instance = it }
      }
  }
}
