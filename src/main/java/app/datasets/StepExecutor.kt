/*
 * Turns an op array into a transaction block that starts or stops tracking on one connection,
 * ignoring the transaction scope.
 */
package app.datasets

import app.database.TransactionScope

fun Array<out TrackingOp>.executor(
    tracker: ChangeTracker,
    connection: DatabaseConnection
): suspend (TransactionScope) -> Unit =
    { _ ->
        // Each operation applies to the entry at the same position
        this@executor.forEachIndexed { index, op ->
            when (op) {
                // For example, [ADD, NO_OP, REMOVE] starts tracking index 0 and stops index 2.
                TrackingOp.NO_OP -> {}
                TrackingOp.ADD -> tracker.startTracking(connection, index)
                TrackingOp.REMOVE -> tracker.stopTracking(connection, index)
            }
        }
    }
