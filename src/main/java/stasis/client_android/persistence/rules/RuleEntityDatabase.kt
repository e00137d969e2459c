package stasis.client_android.persistence.rules

import androidx.room.RoomDatabase
import storage.Converters
import storage.RuleDao

abstract class RuleEntityDatabase : RoomDatabase() {
  abstract fun ruleDao(): RuleDao

  companion object {
    /**
     * Volatile, so an instance assigned on one thread is visible to others.
     */
    @Volatile
    var instance: RuleEntityDatabase? = null

    val converters = Converters(0)
  }
}
