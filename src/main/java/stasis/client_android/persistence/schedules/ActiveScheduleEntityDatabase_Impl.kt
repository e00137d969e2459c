/*
 * The concrete Room database for active schedules. It supplies the open delegate, an invalidation
 * tracker, empty migration data and a clear routine, each limited to the table "active_schedules".
 * Opening and schema handling are delegated to EntityDatabaseOpenDelegate. The ActiveScheduleDao
 * is made on the first activeScheduleDao() call and reused afterwards.
 */
package stasis.client_android.persistence.schedules

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass
import schedulestorage.ActiveScheduleDao
import schedulestorage.ActiveScheduleDao_Impl
import storage.EntityDatabaseOpenDelegate

class ActiveScheduleEntityDatabase_Impl : ActiveScheduleEntityDatabase() {
  /**
   * Default synchronized lazy: racing first callers still get the same ActiveScheduleDao_Impl.
   */
  private val lazyDao: Lazy<ActiveScheduleDao> = lazy {
    ActiveScheduleDao_Impl(this)
  }

  override fun createAutoMigrations(autoMigrationSpecsMap: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> = mutableListOf()

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // No shadow tables or views are tracked, so invalidation covers "active_schedules" alone.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "active_schedules")
  }

  override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = EntityDatabaseOpenDelegate(this)
    return _openDelegate
  }

  /**
   * This database declares no automatic migration specs, matching the empty list from
   * createAutoMigrations.
   */
  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // ActiveScheduleDao has no converter classes listed, so Room requires none for it.
    _typeConvertersMap.put(ActiveScheduleDao::class, emptyList())
    return _typeConvertersMap
  }

  override fun clearAllTables() {
    // false means no foreign-key deferral before the rows of "active_schedules" are deleted.
    super.performClear(false, "active_schedules")
  }

  override fun activeScheduleDao(): ActiveScheduleDao = lazyDao.value
}
