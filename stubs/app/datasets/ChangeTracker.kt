// Stand-in for room-runtime's trigger-based invalidation tracker (internal there): triggers on each
// tracked table mark it changed in a temporary log table; readChanges returns the marked table
// indexes and clears the marks; refresh reads them on the database's writer connection and hands
// them on to onChanged.
package app.datasets

import androidx.room.PooledConnection
import androidx.room.RoomDatabase
import androidx.room.useWriterConnection

class ChangeTracker(
    private val database: RoomDatabase,
    private val tables: Array<String>,
    private val onChanged: (Set<Int>) -> Unit,
) {
    suspend fun startTracking(connection: PooledConnection, index: Int) {
        connection.exec("CREATE TEMP TABLE IF NOT EXISTS $LOG (table_id INTEGER PRIMARY KEY, changed INTEGER NOT NULL DEFAULT 0)")
        connection.exec("INSERT OR IGNORE INTO $LOG VALUES($index, 0)")
        for (op in OPS) {
            connection.exec(
                "CREATE TEMP TRIGGER IF NOT EXISTS `${trigger(index, op)}` AFTER $op ON `${tables[index]}` " +
                    "BEGIN UPDATE $LOG SET changed = 1 WHERE table_id = $index AND changed = 0; END",
            )
        }
    }

    suspend fun stopTracking(connection: PooledConnection, index: Int) {
        for (op in OPS) {
            connection.exec("DROP TRIGGER IF EXISTS `${trigger(index, op)}`")
        }
    }

    suspend fun readChanges(scope: PooledConnection): Set<Int> {
        val changed = scope.usePrepared("SELECT table_id FROM $LOG WHERE changed = 1") { statement ->
            buildSet { while (statement.step()) add(statement.getLong(0).toInt()) }
        }
        if (changed.isNotEmpty()) {
            scope.exec("UPDATE $LOG SET changed = 0 WHERE changed = 1")
        }
        return changed
    }

    suspend fun refresh() {
        val changed = database.useWriterConnection { connection -> TransactionRunner(this).invoke(DatabaseConnection(connection)) }
        if (changed.isNotEmpty()) onChanged(changed)
    }

    private fun trigger(index: Int, op: String) = "table_change_${tables[index]}_$op"

    private suspend fun PooledConnection.exec(sql: String) = usePrepared(sql) { it.step() }

    private companion object {
        const val LOG = "table_change_log"
        val OPS = arrayOf("INSERT", "UPDATE", "DELETE")
    }
}
