/*
 * All the callbacks below read one Schema, chosen once in the constructor from the database's
 * class, so the create, drop and validate steps always agree on the table name, SQL and expected
 * columns. A database of any other class fails at construction with IllegalArgumentException.
 */
package storage;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import stasis.client_android.persistence.rules.RuleEntityDatabase;
import stasis.client_android.persistence.schedules.ActiveScheduleEntityDatabase;
import stasis.client_android.persistence.schedules.LocalScheduleEntityDatabase;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Schema of the rules, active schedules and local schedules databases: version 1, one table each,
 * picked by the database's type. Creates the table, checks a table found in an existing file
 * against it, and starts the database's invalidation tracking on each opened connection.
 */
public final class EntityDatabaseOpenDelegate extends RoomOpenDelegate {
    private final RoomDatabase database;
    private final Schema schema;

    public EntityDatabaseOpenDelegate(RoomDatabase database) {
        this(database, Schema.of(database));
    }

    private EntityDatabaseOpenDelegate(RoomDatabase database, Schema schema) {
        // Room compares this hash with the one stored in an existing file, and the same string
        // fills both the current and the legacy slot.
        super(1, schema.identityHash, schema.identityHash);
        this.database = database;
        this.schema = schema;
    }

    @Override
    public void createAllTables(SQLiteConnection connection) {
        // The IF NOT EXISTS in each create statement makes this a no-op when the table is already
        // there.
        SQLite.execSQL(connection, schema.createSql);
    }

    @Override
    public void dropAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `" + schema.table + "`");
    }

    @Override
    public void onCreate(SQLiteConnection connection) {
    }

    /**
     * This runs for every connection Room opens, so each connection gets the change tracking that
     * invalidation flows over these tables rely on.
     */
    @Override
    public void onOpen(SQLiteConnection connection) {
        // RoomDatabase.internalInitInvalidationTracker is protected; this is the call it makes.
        database.getInvalidationTracker().internalInit$room_runtime_release(connection);
    }

    @Override
    public void onPreMigrate(SQLiteConnection connection) {
        // Removes Room's full-text sync triggers ahead of a migration, and onPostMigrate has
        // nothing to restore.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    @Override
    public void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public ValidationResult onValidateSchema(SQLiteConnection connection) {
        // The expected table has no foreign keys or indices, so a found table that has either one
        // also fails the equals check.
        TableInfo expected = new TableInfo(schema.table, schema.columns, Collections.emptySet(), Collections.emptySet());
        TableInfo found = TableInfo.read(connection, schema.table);
        // For example, a local_schedules table whose interval column allows null differs in
        // notNull and fails, and both descriptions go into the message.
        if (!expected.equals(found)) {
            return new ValidationResult(false, schema.table + "(" + schema.entity + ").\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        return new ValidationResult(true, null);
    }

    private record Schema(String table, String entity, String identityHash, String createSql, Map<String, TableInfo.Column> columns) {
        static Schema of(RoomDatabase database) {
            // The first matching instanceof wins, and each branch's create SQL and column list
            // must describe the same table, or validation fails right after creation.
            if (database instanceof RuleEntityDatabase) {
                return new Schema("rules", "storage.RuleEntity", "f1e70a10e936f1a5857d60f40b88eb42",
                        "CREATE TABLE IF NOT EXISTS `rules` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `operation` TEXT NOT NULL, "
                                + "`directory` TEXT NOT NULL, `pattern` TEXT NOT NULL, `definition` TEXT)",
                        columns("id", "INTEGER", "operation", "TEXT NOT NULL", "directory", "TEXT NOT NULL",
                                "pattern", "TEXT NOT NULL", "definition", "TEXT"));
            } else if (database instanceof ActiveScheduleEntityDatabase) {
                return new Schema("active_schedules", "schedulestorage.ActiveScheduleEntity", "f0f37e8e080d4b9d2cfda338238bcdac",
                        "CREATE TABLE IF NOT EXISTS `active_schedules` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                                + "`schedule` TEXT NOT NULL, `assignment` TEXT NOT NULL, `definition` TEXT)",
                        columns("id", "INTEGER", "schedule", "TEXT NOT NULL", "assignment", "TEXT NOT NULL", "definition", "TEXT"));
            } else if (database instanceof LocalScheduleEntityDatabase) {
                return new Schema("local_schedules", "schedulestorage.LocalScheduleEntity", "728b2c08205accabb3d042ccaa50918e",
                        "CREATE TABLE IF NOT EXISTS `local_schedules` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                                + "`info` TEXT NOT NULL, `start` INTEGER NOT NULL, `interval` INTEGER NOT NULL)",
                        columns("id", "INTEGER", "info", "TEXT NOT NULL", "start", "INTEGER NOT NULL", "interval", "INTEGER NOT NULL"));
            }
            throw new IllegalArgumentException("No schema for database [" + database.getClass().getName() + "]");
        }

        /**
         * Expected columns from (name, type) pairs, the first being the primary key; a type ending
         * in NOT NULL marks the column not null (the primary key always is).
         */
        private static Map<String, TableInfo.Column> columns(String... namesAndTypes) {
            Map<String, TableInfo.Column> columns = new LinkedHashMap<>();
            // The loop walks the arguments two at a time, so an odd count reads past the end and
            // throws ArrayIndexOutOfBoundsException.
            for (int i = 0; i < namesAndTypes.length; i += 2) {
                String type = namesAndTypes[i + 1];
                // The key's type is given as plain INTEGER, yet the create SQL declares it NOT
                // NULL, so the first pair is forced to not null.
                boolean notNull = i == 0 || type.endsWith(" NOT NULL");
                // For example, ("start", "INTEGER NOT NULL") becomes a column of type INTEGER, not
                // null, at primary key position 0, while the first pair gets position 1.
                columns.put(namesAndTypes[i], new TableInfo.Column(namesAndTypes[i], type.replace(" NOT NULL", ""), notNull,
                        i == 0 ? 1 : 0, null, TableInfo.CREATED_FROM_ENTITY));
            }
            return columns;
        }
    }
}
