/*
 * Reads tracker changes inside an immediate transaction and gives an empty set when a transaction
 * is already open or SQL fails.
 */
package app.datasets

import android.database.SQLException

class TransactionRunner(
    private val tracker: ChangeTracker
) : suspend (DatabaseConnection) -> Set<Int> {
    override suspend fun invoke(connection: DatabaseConnection): Set<Int> {
        // No new transaction is started inside an open one.
        if (connection.inTransaction()) {
            return emptySet()
        }

        return try {
            connection.withTransaction(TransactionType.IMMEDIATE) { scope ->
                tracker.readChanges(scope)
            }
        } catch (e: SQLException) {
            emptySet()
        }
    }
}
