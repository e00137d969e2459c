// Stand-in for Room's SupportSQLiteConnection under a bare name: a connection over a
// SupportSQLiteDatabase.
package sqlitedriver

import androidx.sqlite.db.SupportSQLiteDatabase
import sqlite.Connection

class SupportConnection(@JvmField val db: SupportSQLiteDatabase) : Connection {
    override fun execSQL(sql: String) = db.execSQL(sql)

    override fun close() = db.close()
}
