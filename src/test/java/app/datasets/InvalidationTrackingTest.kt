/*
 * Exercises ChangeTracker's per-table invalidation marks over a raw Room writer connection. apply
 * runs one TrackingOp per table, matched by position to the tracker's name array, inside an
 * IMMEDIATE transaction. TransactionRunner then reads the indices of changed tracked tables and
 * clears them. BlockRunner, given a TrackerHost, reads the marks itself and passes them to the
 * tracker's refresh callback. Tables are created by hand because the in-memory database's own
 * schema is not used.
 */
package app.datasets

import androidx.room.PooledConnection
import androidx.room.Room
import androidx.room.useWriterConnection
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stasis.client_android.persistence.rules.RuleEntityDatabase

@RunWith(RobolectricTestRunner::class)
class InvalidationTrackingTest {
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RuleEntityDatabase::class.java).build()
    private val refreshed = mutableListOf<Set<Int>>()
    /**
     * Index order follows this array (first is 0, second is 1), and every refreshed index set is
     * appended to refreshed.
     */
    private val tracker = ChangeTracker(database, arrayOf("first", "second"), { refreshed += it })

    @After
    fun close() = database.close()

    /**
     * Prepares the statement and steps it once, enough for DDL and single-row writes.
     */
    private suspend fun PooledConnection.exec(sql: String) = usePrepared(sql) { it.step() }

    /**
     * Blocks on Room's writer connection and wraps it in DatabaseConnection so the code under test
     * sees its own connection type. Returns whatever block returns.
     */
    private fun <R> withConnection(block: suspend (DatabaseConnection) -> R): R = runBlocking {
        database.useWriterConnection { block(DatabaseConnection(it)) }
    }

    /**
     * The i-th op applies to the i-th tracker table, and the whole batch commits as one
     * transaction.
     */
    private suspend fun DatabaseConnection.apply(vararg ops: TrackingOp) =
        withTransaction(TransactionType.IMMEDIATE, ops.executor(tracker, this))

    @Test
    fun stepExecutorStartsAndStopsTrackingByIndex() = withConnection { connection ->
        connection.exec("CREATE TABLE first (x INTEGER)")
        connection.exec("CREATE TABLE second (x INTEGER)")
        // Only index 1 is tracked, so the insert into first leaves no mark and the read returns
        // {1}.
        connection.apply(TrackingOp.NO_OP, TrackingOp.ADD)
        connection.exec("INSERT INTO first VALUES (1)")
        connection.exec("INSERT INTO second VALUES (1)")
        assertEquals(setOf(1), TransactionRunner(tracker).invoke(connection))
        // the marks are cleared once read
        assertEquals(emptySet<Int>(), TransactionRunner(tracker).invoke(connection))
        // REMOVE stops tracking second, so the delete that follows leaves no mark.
        connection.apply(TrackingOp.NO_OP, TrackingOp.REMOVE)
        connection.exec("DELETE FROM second")
        assertEquals(emptySet<Int>(), TransactionRunner(tracker).invoke(connection))
    }

    @Test
    fun transactionRunnerReadsNothingInsideATransaction() = withConnection { connection ->
        connection.exec("CREATE TABLE first (x INTEGER)")
        connection.apply(TrackingOp.ADD)
        connection.exec("INSERT INTO first VALUES (1)")
        // A read attempted while a DEFERRED transaction is open returns an empty set and leaves
        // the mark in place. The read after the transaction still sees index 0.
        val nested = connection.withTransaction(TransactionType.DEFERRED) { TransactionRunner(tracker).invoke(connection) }
        assertEquals(emptySet<Int>(), nested)
        assertEquals(setOf(0), TransactionRunner(tracker).invoke(connection))
    }

    @Test
    fun blockRunnerRefreshesTheHostsTracker() {
        withConnection { connection ->
            connection.exec("CREATE TABLE second (x INTEGER)")
            // Created in the reverse of the array order; indices still come from the array, so
            // first remains 0.
            connection.exec("CREATE TABLE first (x INTEGER)")
            connection.apply(TrackingOp.ADD, TrackingOp.ADD)
            // An update that touches no rows, then an insert into first. second is not written, so
            // only index 0 is reported.
            connection.exec("UPDATE first SET x = 2")
            connection.exec("INSERT INTO first VALUES (1)")
        }
        // Runs after the connection block has returned. refreshed ends with a single entry, so the
        // callback fired once with {0}.
        runBlocking { BlockRunner(TrackerHost(tracker)).invoke(this) }
        assertEquals(listOf(setOf(0)), refreshed)
    }
}
