// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper under a bare name: the real interface.
package sqlitedb

typealias SupportOpenHelper = androidx.sqlite.db.SupportSQLiteOpenHelper
