// Stand-in for Room's RawConnectionAccessor (internal to Kotlin callers) under a readable name: a
// pooled connection's underlying SQLite connection.
package app.database

import androidx.sqlite.SQLiteConnection

interface RawConnectionAccessor {
    val rawConnection: SQLiteConnection
}
