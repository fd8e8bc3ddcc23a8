// Stand-in for Cloud Firestore's Query (not served): filters, ordering, cursor and limit evaluated
// over the in-memory documents of one collection.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String path;
    private final List<Predicate<Map<String, Object>>> filters = new ArrayList<>();
    private final List<String> orderFields = new ArrayList<>();
    private final List<Direction> orderDirections = new ArrayList<>();
    private Object[] startAfter;
    private long limit = -1;

    Query(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    private Query copy() {
        Query q = new Query(firestore, path);
        q.filters.addAll(filters);
        q.orderFields.addAll(orderFields);
        q.orderDirections.addAll(orderDirections);
        q.startAfter = startAfter;
        q.limit = limit;
        return q;
    }

    private Query where(String field, Object value, Predicate<Integer> test) {
        Query q = copy();
        // A missing or null field never matches here, so whereEqualTo(field, null) finds nothing;
        // Cloud Firestore matches documents whose field holds null.
        q.filters.add(doc -> doc.get(field) != null && test.test(compare(doc.get(field), value)));
        return q;
    }

    public Query whereEqualTo(String field, Object value) {
        return where(field, value, c -> c == 0);
    }

    public Query whereLessThan(String field, Object value) {
        return where(field, value, c -> c < 0);
    }

    public Query whereLessThanOrEqualTo(String field, Object value) {
        return where(field, value, c -> c <= 0);
    }

    public Query whereGreaterThanOrEqualTo(String field, Object value) {
        return where(field, value, c -> c >= 0);
    }

    public Query orderBy(String field, Direction direction) {
        Query q = copy();
        q.orderFields.add(field);
        q.orderDirections.add(direction);
        return q;
    }

    /** Starts after the document whose order-by values are these (one per orderBy, in order). */
    public Query startAfter(Object... fieldValues) {
        Query q = copy();
        q.startAfter = fieldValues;
        return q;
    }

    /**
     * A zero or negative limit is accepted here, with a negative one meaning no limit; Cloud
     * Firestore throws unless the limit is positive.
     */
    public Query limit(long limit) {
        Query q = copy();
        q.limit = limit;
        return q;
    }

    public Task<QuerySnapshot> get() {
        synchronized (firestore) {
            if (firestore.failure != null) return Tasks.forException(firestore.failure);
            // The task is already complete when returned; Cloud Firestore completes it later.
            return Tasks.forResult(run());
        }
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.watch(() -> {
            FirebaseFirestoreException failure;
            QuerySnapshot snapshot;
            synchronized (firestore) {
                failure = firestore.failure;
                snapshot = run();
            }
            if (failure != null) listener.onEvent(null, failure);
            else listener.onEvent(snapshot, null);
        });
    }

    public ListenerRegistration addSnapshotListener(MetadataChanges changes, EventListener<QuerySnapshot> listener) {
        // changes is ignored here, so INCLUDE brings none of the metadata-only events that Cloud
        // Firestore then reports.
        return addSnapshotListener(listener);
    }

    private QuerySnapshot run() {
        List<QueryDocumentSnapshot> matches = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> doc : firestore.documents.entrySet()) {
            String key = doc.getKey();
            if (!key.startsWith(path + "/") || key.indexOf('/', path.length() + 1) >= 0) continue;
            if (filters.stream().allMatch(f -> f.test(doc.getValue())) && orderFields.stream().allMatch(f -> doc.getValue().get(f) != null)) {
                matches.add(new QueryDocumentSnapshot(key, doc.getValue()));
            }
        }
        Comparator<QueryDocumentSnapshot> order = (a, b) -> 0;
        for (int i = 0; i < orderFields.size(); i++) {
            String field = orderFields.get(i);
            int sign = orderDirections.get(i) == Direction.DESCENDING ? -1 : 1;
            order = order.thenComparing((a, b) -> sign * compare(a.data.get(field), b.data.get(field)));
        }
        matches.sort(order.thenComparing(QueryDocumentSnapshot::getId));
        List<QueryDocumentSnapshot> page = new ArrayList<>();
        for (QueryDocumentSnapshot doc : matches) {
            if (startAfter != null && !isAfterCursor(doc)) continue;
            if (limit >= 0 && page.size() >= limit) break;
            page.add(doc);
        }
        return new QuerySnapshot(page);
    }

    private boolean isAfterCursor(QueryDocumentSnapshot doc) {
        // Cursor values beyond the number of orderBy clauses are skipped here; Cloud Firestore
        // throws for them.
        for (int i = 0; i < startAfter.length && i < orderFields.size(); i++) {
            int sign = orderDirections.get(i) == Direction.DESCENDING ? -1 : 1;
            int c = sign * compare(doc.data.get(orderFields.get(i)), startAfter[i]);
            if (c != 0) return c > 0;
        }
        return false;
    }

    /** Orders values as the stand-ins compare them: numbers by value, else by text. */
    public static int compare(Object a, Object b) {
        // Mixed types compare by their text here, so 2L and "2" are equal; Cloud Firestore orders
        // values by type first, so a number never equals a string.
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Boolean && b instanceof Boolean) return ((Boolean) a).compareTo((Boolean) b);
        if (a == null || b == null) return a == b ? 0 : (a == null ? -1 : 1);
        return String.valueOf(a).compareTo(String.valueOf(b));
    }
}
