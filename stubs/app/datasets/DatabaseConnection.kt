// Stand-in for Room's connection that runs transactions (androidx.room.Transactor) in the shape
// app/datasets calls: the transaction block takes the scope as its argument. Hands on to the real
// connection.
package app.datasets

import androidx.room.PooledConnection
import androidx.room.TransactionScope
import androidx.room.Transactor

class DatabaseConnection(private val connection: Transactor) : PooledConnection by connection {
    suspend fun inTransaction(): Boolean = connection.inTransaction()

    suspend fun <R> withTransaction(type: TransactionType, block: suspend (TransactionScope<R>) -> R): R =
        connection.withTransaction(type) { block(this) }
}

typealias TransactionType = Transactor.SQLiteTransactionType
