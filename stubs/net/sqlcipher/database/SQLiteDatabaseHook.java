/* Stand-in for SQLCipher's hook (see SQLiteDatabase). */
package net.sqlcipher.database;

public interface SQLiteDatabaseHook {

    void preKey(SQLiteDatabase database);

    void postKey(SQLiteDatabase database);
}
