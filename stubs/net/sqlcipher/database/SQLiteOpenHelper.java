/* Stand-in for SQLCipher's open helper (see SQLiteDatabase): its subclass opens its file itself. */
package net.sqlcipher.database;

import android.content.Context;

public abstract class SQLiteOpenHelper {

    /**
     * Arguments are ignored, unlike SQLCipher, which keeps them.
     */
    public SQLiteOpenHelper(Context context, String name, android.database.sqlite.SQLiteDatabase.CursorFactory factory, int version) {
    }

    public abstract void onCreate(SQLiteDatabase database);

    public abstract void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion);
}
