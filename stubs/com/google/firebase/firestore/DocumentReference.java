// Stand-in for Cloud Firestore's DocumentReference (not served): one document of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DocumentReference {
    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public CollectionReference collection(String id) {
        return new CollectionReference(firestore, path + "/" + id);
    }

    public Task<DocumentSnapshot> get() {
        synchronized (firestore) {
            if (firestore.failure != null) return Tasks.forException(firestore.failure);
            // Already complete when returned; the library's task completes later.
            return Tasks.forResult(new DocumentSnapshot(path, firestore.documents.get(path)));
        }
    }

    /** Replaces the document with the fields of data (a Map or an object) and notifies its listeners. */
    public Task<Void> set(Object data) {
        firestore.write(path, data);
        return Tasks.forResult(null);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.watch(() -> {
            FirebaseFirestoreException failure;
            DocumentSnapshot snapshot;
            synchronized (firestore) {
                failure = firestore.failure;
                snapshot = new DocumentSnapshot(path, firestore.documents.get(path));
            }
            if (failure != null) listener.onEvent(null, failure);
            else listener.onEvent(snapshot, null);
        });
    }

    public ListenerRegistration addSnapshotListener(MetadataChanges changes, EventListener<DocumentSnapshot> listener) {
        // The MetadataChanges choice is ignored; the library with INCLUDE also fires on
        // metadata-only changes.
        return addSnapshotListener(listener);
    }
}
