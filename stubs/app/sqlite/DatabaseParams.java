/*
 * SupportSQLiteOpenHelper.Configuration has no such flag; its helper's setWriteAheadLoggingEnabled
 * sets it.
 */
package app.sqlite;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** sqlite's open-helper configuration ({@code SupportSQLiteOpenHelper.Configuration}) under a bare name, with the write-ahead-logging flag. */
public final class DatabaseParams {
    public final Context context;
    public final String name;
    public final SupportSQLiteOpenHelper.Callback callback;
    public final boolean writeAheadLogging;

    public DatabaseParams(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean writeAheadLogging) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.writeAheadLogging = writeAheadLogging;
    }
}
