/*
 * Stand-in for Firebase Realtime Database's Query (see FirebaseDatabase): the children of a place
 * whose child orderByChild names equals the equalTo value, numbers by value and text exactly.
 */
package com.google.firebase.database;

import java.util.List;
import java.util.Map;

public class Query {

    final FirebaseDatabase database;
    final String path;
    private final String orderKey;
    private final Object equalValue;

    Query(FirebaseDatabase database, String path, String orderKey, Object equalValue) {
        this.database = database;
        this.path = path;
        this.orderKey = orderKey;
        this.equalValue = equalValue;
    }

    public Query orderByChild(String key) {
        return new Query(database, path, key, null);
    }

    public Query equalTo(double value) {
        return new Query(database, path, orderKey, value);
    }

    public Query equalTo(String value) {
        return new Query(database, path, orderKey, value);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.listen(this, listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.forget(path, listener);
    }

    /** A copy of what the query selects now. */
    DataSnapshot snapshot() {
        Object value = FirebaseDatabase.stored(database.read(path));
        // Without equalTo, children stay in key order, unlike Firebase, which sorts orderByChild
        // results by that child's value.
        if (equalValue != null && value instanceof Map) {
            ((Map<?, ?>) value).values().removeIf(child -> !matches(child instanceof Map ? ((Map<?, ?>) child).get(orderKey) : null));
        }
        List<String> names = FirebaseDatabase.names(path);
        return new DataSnapshot(names.isEmpty() ? null : names.get(names.size() - 1), value);
    }

    private boolean matches(Object value) {
        if (equalValue instanceof Double) {
            return value instanceof Number && ((Number) value).doubleValue() == (Double) equalValue;
        }
        return equalValue.equals(value);
    }
}
