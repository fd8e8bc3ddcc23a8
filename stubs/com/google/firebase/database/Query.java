// Stand-in for the Realtime Database's Query (not served): a node's children ordered by a child
// field, optionally limited to one value of it; listeners fire now and after every write.
package com.google.firebase.database;

import static com.google.firebase.firestore.Query.compare;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseDatabase database;
    final String path;
    private final String orderByChild;
    private final Object equalTo;

    Query(FirebaseDatabase database, String path, String orderByChild, Object equalTo) {
        this.database = database;
        this.path = path;
        this.orderByChild = orderByChild;
        this.equalTo = equalTo;
    }

    public Query orderByChild(String field) {
        // Replaces any earlier ordering, where the library throws IllegalArgumentException on a
        // second orderBy call.
        return new Query(database, path, field, equalTo);
    }

    public Query equalTo(String value) {
        return new Query(database, path, orderByChild, value);
    }

    public Query equalTo(double value) {
        return new Query(database, path, orderByChild, value);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Watch watch = new Watch(listener, false);
        synchronized (database) {
            database.watches.add(watch);
        }
        database.post(watch);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.post(new Watch(listener, true));
    }

    public void removeEventListener(ValueEventListener listener) {
        synchronized (database) {
            database.watches.removeIf(w -> w.listener == listener && w.query().path.equals(path));
        }
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }

    @SuppressWarnings("unchecked")
    DataSnapshot snapshot() {
        Object value = database.read(path);
        // Without orderByChild, children keep the order they were written in; the library sorts
        // them by key.
        if (orderByChild == null || !(value instanceof Map)) return new DataSnapshot(path, value);
        List<Map.Entry<String, Object>> children = new ArrayList<>();
        for (Map.Entry<String, Object> child : ((Map<String, Object>) value).entrySet()) {
            Object field = child.getValue() instanceof Map ? ((Map<String, Object>) child.getValue()).get(orderByChild) : null;
            if (equalTo == null || (field != null && compare(field, equalTo) == 0)) {
                children.add(child);
            }
        }
        // Children with equal values keep their written order here; the library breaks such ties
        // by key.
        children.sort((a, b) -> compare(
                ((Map<String, Object>) a.getValue()).get(orderByChild), ((Map<String, Object>) b.getValue()).get(orderByChild)));
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : children) result.put(child.getKey(), child.getValue());
        return new DataSnapshot(path, result.isEmpty() ? null : result);
    }

    class Watch implements Runnable {
        final ValueEventListener listener;
        final boolean once;

        Watch(ValueEventListener listener, boolean once) {
            this.listener = listener;
            this.once = once;
        }

        Query query() {
            return Query.this;
        }

        @Override
        public void run() {
            DatabaseError failure;
            synchronized (database) {
                if (!once && !database.watches.contains(this)) return;
                failure = database.failure;
                if (failure != null) database.watches.remove(this);
            }
            if (failure != null) listener.onCancelled(failure);
            else listener.onDataChange(snapshot());
        }
    }
}
