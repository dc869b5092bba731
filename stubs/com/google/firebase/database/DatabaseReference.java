/*
 * Stand-in for Firebase Realtime Database's DatabaseReference (see FirebaseDatabase): a place in
 * the in-memory tree. A write completes its Task at once; its listeners run later on the main thread.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path, null, null);
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path + "/" + name);
    }

    /** Stores text, numbers, records (maps) or ServerValue.TIMESTAMP; null removes the place. */
    public Task<Void> setValue(Object value) {
        database.write(path, value);
        return Tasks.forResult(null);
    }
}
