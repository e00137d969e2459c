/*
 * The concrete Room database for rules. It answers Room's hooks for opening, change tracking,
 * migrations and clearing, all scoped to the one table "rules". Opening and schema work go through
 * EntityDatabaseOpenDelegate. The RuleDao is created lazily on the first ruleDao() call, and every
 * later call returns that same object.
 */
package stasis.client_android.persistence.rules

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass
import storage.EntityDatabaseOpenDelegate
import storage.RuleDao
import storage.RuleDao_Impl

class RuleEntityDatabase_Impl : RuleEntityDatabase() {
  /**
   * Kotlin's default lazy mode is synchronized, so concurrent first calls still build only one
   * RuleDao_Impl.
   */
  private val lazyDao: Lazy<RuleDao> = lazy {
    RuleDao_Impl(this)
  }

  /**
   * Returns no automatic migrations, and getRequiredAutoMigrationSpecClasses likewise names no
   * specs.
   */
  override fun createAutoMigrations(autoMigrationSpecsMap: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> = mutableListOf()

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // With no shadow tables or views registered, observers hear only of writes to "rules".
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "rules")
  }

  override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = EntityDatabaseOpenDelegate(this)
    return _openDelegate
  }

  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // RuleDao is mapped to an empty list, so Room requires no converter instances for it.
    _typeConvertersMap.put(RuleDao::class, emptyList())
    return _typeConvertersMap
  }

  override fun clearAllTables() {
    // Passing false tells Room there are no foreign keys to defer, and only "rules" is emptied.
    super.performClear(false, "rules")
  }

  override fun ruleDao(): RuleDao = lazyDao.value
}
