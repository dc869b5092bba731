/*
 * Supplies quiz questions from a SQLCipher-encrypted database that ships as the asset
 * data/data.db. ensureDatabase must run first. It copies the asset to dbPath/data.db when no file
 * is there, or when the file's dbversion table reports a version below 1. Each read opens the file
 * directly with the fixed passphrase and the hook's cipher settings, then closes it again, so no
 * connection is held between calls.
 */
package com.quiz.rafiqaltahadi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;
import net.sqlcipher.database.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    private String databasePath;
    private final Context context;

    public DatabaseHelper(Context context, String dbPath) {
        super(context, "data.db", null, 1);
        // loadLibs loads SQLCipher's native libraries, and it must happen before any open call in
        // this class.
        SQLiteDatabase.loadLibs(context);
        this.context = context;
        // Builds the full file path, e.g. dbPath "/data/x/databases" gives
        // "/data/x/databases/data.db".
        this.databasePath = new StringBuffer(dbPath).append("/").append("data.db").toString();
    }

    @SuppressLint("LongLogTag")
    private boolean databaseExists() {
        boolean check = false;
        try {
            File dbfile = new File(databasePath);
            check = dbfile.exists();
        } catch (SQLiteException e) {
            Log.d("com.example.firebasetest.DatabaseHelper", e.getMessage());
        }

        return check;
    }

    /**
     * Copies in 1024-byte chunks until read returns no more bytes. Any file already at the path is
     * overwritten. Both streams are closed on success and on failure.
     */
    private void copyDatabaseFromAssets() throws IOException {
        try (OutputStream databaseOutputStream = new FileOutputStream(this.databasePath);
             InputStream databaseInputStream = context.getAssets().open("data/data.db")) {

            byte[] buffer = new byte[1024];
            int offset;
            while ((offset = databaseInputStream.read(buffer)) > 0) {
                databaseOutputStream.write(buffer, 0, offset);
            }

            databaseOutputStream.flush();
        }
    }

    private int readDatabaseVersion() {

        // openOrCreateDatabase would create an empty file if none existed, so ensureDatabase calls
        // this only after the file is found. The hook's settings must match those the asset was
        // encrypted with, or the key does not open it.
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(this.databasePath,
                "DATABASE_PASSWORD", null, hook);
        Cursor cursor = database.rawQuery("SELECT version FROM dbversion", null);
        // Only the first column of the first row is read. An empty dbversion table leaves the
        // cursor past the end, and getInt throws.
        cursor.moveToFirst();
        int ver = cursor.getInt(0);
        cursor.close();
        database.close();

        return ver;
    }

    @SuppressLint("LongLogTag")
    public void deleteDatabase() {
        File dbfile = new File(this.databasePath);
        if (dbfile.exists()) {
            dbfile.delete();
            Log.d("com.example.firebasetest.DatabaseHelper", "Database deleted.");
        }
    }

    public List<QuestionInfo> getQuestionsByLevel(int level) {

        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(this.databasePath,
                "DATABASE_PASSWORD", null, hook);
        // The level int is concatenated into the SQL. ORDER BY RANDOM() LIMIT 1 picks one random
        // row of that level, so the list holds one item, or none when the level has no questions.
        Cursor cursor = database.rawQuery("SELECT * FROM questionquiz"
                + " where level=" + level + " ORDER BY RANDOM() LIMIT 1", null);

        List<QuestionInfo> infos = new ArrayList < > ();
        QuestionInfo questionInfo = null;
        while (cursor.moveToNext()) {
            questionInfo = new QuestionInfo();
            // Columns are read by position, so the questionquiz table must keep this order: index,
            // question, four choices, answer, time limit, correct option.
            questionInfo.setIndex ( cursor.getInt(0) );
            questionInfo.setQuestion (cursor.getString (1));
            questionInfo.setChoiceOne (cursor.getString (2));
            questionInfo.setChoiceTwo (cursor.getString (3));
            questionInfo.setChoiceThree (cursor.getString (4));
            questionInfo.setChoiceFour (cursor.getString (5));
            questionInfo.setAnswer (cursor.getString (6));
            questionInfo.setTimeLimit (cursor.getInt(7) );
            questionInfo.setCorrectOption (cursor.getInt(8) );

            infos.add(questionInfo);
        }
        cursor.close();
        database.close();
        return infos;
    }

    SQLiteDatabaseHook hook = new SQLiteDatabaseHook() {
        public void preKey(SQLiteDatabase database) {
        }
        public void postKey(SQLiteDatabase database) {
            database.rawExecSQL("PRAGMA cipher_compatibility=3;");
            database.rawExecSQL("PRAGMA cipher_page_size = 4096;");
            database.rawExecSQL("PRAGMA kdf_iter = 4000;");
            database.rawExecSQL("PRAGMA cipher_hmac_algorithm = HMAC_SHA1;");
            database.rawExecSQL("PRAGMA cipher_kdf_algorithm = PBKDF2_HMAC_SHA1;");
            database.rawExecSQL("PRAGMA cipher_use_hmac = OFF;");

        }
    };

    @Override
    @SuppressLint("LongLogTag")
    public void onCreate(SQLiteDatabase db) {
        Log.d("com.example.firebasetest.DatabaseHelper", "onCreate");
    }

    @SuppressLint("LongLogTag")
    public void ensureDatabase() throws IOException {
        // The asset is copied in two cases: when there is no file, or when the stored version is
        // below the constant 1. For example, version 0 gives 1 > 0, so the file is deleted and
        // copied again. Version 1 or higher keeps the existing file.
        boolean exists = databaseExists();
        if (exists) {
            Log.d("com.example.firebasetest.DatabaseHelper", "Database exists.");
            int databaseVersion = readDatabaseVersion();
            if (1 > databaseVersion) {
                Log.d("com.example.firebasetest.DatabaseHelper", "Database version is higher than old.");
                deleteDatabase();
                // Copy failures are logged and swallowed rather than rethrown, even though the
                // method declares IOException.
                try {
                    copyDatabaseFromAssets();
                } catch (IOException e) {
                    Log.e("com.example.firebasetest.DatabaseHelper", e.getMessage());
                }
            }
        } else {
            try {
                copyDatabaseFromAssets();
            } catch (IOException e) {
                Log.e("com.example.firebasetest.DatabaseHelper", e.getMessage());
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
}
