// Room's connection inside a transaction (androidx.room.TransactionScope) under the name
// app/datasets uses for it.
package app.database

typealias TransactionScope = androidx.room.TransactionScope<*>
