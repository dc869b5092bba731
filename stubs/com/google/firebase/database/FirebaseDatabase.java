/*
 * Stand-in for Firebase Realtime Database, which cannot be had here: one in-memory tree per
 * application, with value listeners and queries. Listeners and completions run later on the main
 * thread, as Firebase's do. The game's server (GameServer) starts beside it.
 */
package com.google.firebase.database;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;

public class FirebaseDatabase {

    private static final Map<Application, FirebaseDatabase> instances = new WeakHashMap<>();

    /**
     * Keys sort here as plain text, so "10" comes before "9", unlike Firebase, which orders keys
     * that are whole numbers by their value.
     */
    private final Map<String, Object> root = new TreeMap<>();
    private final List<Registration> registrations = new ArrayList<>();

    public static synchronized FirebaseDatabase getInstance() {
        Application application = ActivityThread.currentApplication();
        FirebaseDatabase database = instances.get(application);
        if (database == null) {
            database = new FirebaseDatabase();
            instances.put(application, database);
            new GameServer(database).start();
        }
        return database;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    /** The live value at path: a map for a record, or a text, a number or null. */
    Object read(String path) {
        Object node = root;
        for (String name : names(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(name) : null;
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    void write(String path, Object value) {
        List<String> names = names(path);
        Map<String, Object> parent = root;
        for (String name : names.subList(0, names.size() - 1)) {
            if (!(parent.get(name) instanceof Map)) {
                parent.put(name, new TreeMap<String, Object>());
            }
            parent = (Map<String, Object>) parent.get(name);
        }
        String last = names.get(names.size() - 1);
        Object stored = stored(value);
        if (stored == null) {
            parent.remove(last);
        } else {
            parent.put(last, stored);
        }
        for (Registration registration : new ArrayList<>(registrations)) {
            // Every write that overlaps is delivered, even when the value stays the same, unlike
            // Firebase, which raises a value event only on a change.
            if (!registration.once && overlaps(registration.query.path, path)) {
                deliver(registration);
            }
        }
    }

    void listen(Query query, ValueEventListener listener, boolean once) {
        Registration registration = new Registration(query, listener, once);
        registrations.add(registration);
        deliver(registration);
    }

    void forget(String path, ValueEventListener listener) {
        registrations.removeIf(r -> r.listener == listener && r.query.path.equals(path));
    }

    /** Hands the query's data as it is now to the listener, later, on the main thread. */
    private void deliver(Registration registration) {
        DataSnapshot snapshot = registration.query.snapshot();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!registrations.contains(registration)) {
                return;
            }
            if (registration.once) {
                registrations.remove(registration);
            }
            registration.listener.onDataChange(snapshot);
        });
    }

    /**
     * A copy as the tree keeps it: whole numbers as Long, other numbers as Double, records as maps
     * of the same, and an empty record as no data.
     */
    static Object stored(Object value) {
        // Only this very map object is swapped for the device's clock, unlike Firebase, which puts
        // the server's time in place of any such timestamp map.
        if (value == ServerValue.TIMESTAMP) {
            return System.currentTimeMillis();
        }
        if (value instanceof Map) {
            Map<String, Object> record = new TreeMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = stored(entry.getValue());
                if (child != null) {
                    record.put(entry.getKey().toString(), child);
                }
            }
            return record.isEmpty() ? null : record;
        }
        if (value instanceof Number) {
            double number = ((Number) value).doubleValue();
            return number == Math.rint(number) ? (Object) ((Number) value).longValue() : (Object) number;
        }
        return value;
    }

    static List<String> names(String path) {
        List<String> names = new ArrayList<>();
        // Any text is accepted as a name, unlike Firebase, which rejects paths containing '.',
        // '#', '$', '[' or ']'.
        for (String name : path.split("/")) {
            if (!name.isEmpty()) {
                names.add(name);
            }
        }
        return names;
    }

    private static boolean overlaps(String a, String b) {
        return a.isEmpty() || b.isEmpty() || a.equals(b) || a.startsWith(b + "/") || b.startsWith(a + "/");
    }

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        final boolean once;

        Registration(Query query, ValueEventListener listener, boolean once) {
            this.query = query;
            this.listener = listener;
            this.once = once;
        }
    }
}
