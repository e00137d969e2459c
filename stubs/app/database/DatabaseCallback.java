package app.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** sqlite's open-helper callback under a bare name (a subclass of the real one). */
public abstract class DatabaseCallback extends SupportSQLiteOpenHelper.Callback {
    protected DatabaseCallback(int version) {
        super(version);
    }
}
