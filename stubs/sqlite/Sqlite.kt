// Stand-ins for androidx.sqlite's SQLiteDriver and SQLiteConnection under bare names: a driver
// opens a database by file name and gives a connection to it.
package sqlite

interface Driver {
    fun openDatabase(fileName: String): Connection
}

interface Connection : AutoCloseable {
    fun execSQL(sql: String)
}
