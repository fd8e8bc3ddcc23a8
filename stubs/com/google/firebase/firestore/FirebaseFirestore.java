// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, not served): an in-memory
// store of documents keyed by path, loaded from the JSON file named by the system property
// "firebase.firestore.json" ({"collection/docId": {fields}, "a/b/sub/docId": {...}}).
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private static FirebaseFirestore instance;

    final Map<String, Map<String, Object>> documents = new TreeMap<>();
    final List<Runnable> watches = new ArrayList<>();
    FirebaseFirestoreException failure;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            String file = System.getProperty("firebase.firestore.json");
            try {
                instance = file == null ? new FirebaseFirestore("{}") : new FirebaseFirestore(new FileReader(file));
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        }
        return instance;
    }

    /** A store holding the documents of the given JSON text. */
    public FirebaseFirestore(String json) {
        this(new StringReader(json));
    }

    private FirebaseFirestore(Reader json) {
        Map<String, Map<String, Object>> docs =
                GSON.fromJson(json, new TypeToken<Map<String, Map<String, Object>>>() {}.getType());
        documents.putAll(docs);
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    /** Makes every later read and every listener fail with the given error (null: none). */
    public synchronized void failWith(FirebaseFirestoreException e) {
        failure = e;
        notifyWatches();
    }

    /** Removes every document (a test's fresh start). */
    public synchronized void clear() {
        documents.clear();
        notifyWatches();
    }

    synchronized void write(String path, Object data) {
        documents.put(path, toMap(data));
        notifyWatches();
    }

    /** Runs deliver now and after every write until removed; a failure delivered ends it. */
    synchronized ListenerRegistration watch(Runnable deliver) {
        Runnable watch = new Runnable() {
            @Override
            public void run() {
                synchronized (FirebaseFirestore.this) {
                    if (!watches.contains(this)) return;
                    if (failure != null) watches.remove(this);
                }
                deliver.run();
            }
        };
        watches.add(watch);
        post(watch);
        return () -> {
            synchronized (this) {
                watches.remove(watch);
            }
        };
    }

    private void notifyWatches() {
        for (Runnable watch : new ArrayList<>(watches)) post(watch);
    }

    void post(Runnable r) {
        main.post(r);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> toMap(Object data) {
        // Gson maps fields here, dropping null fields and ignoring annotations such as
        // @PropertyName and @Exclude; Cloud Firestore's own mapper honors those annotations and
        // stores null fields.
        return GSON.fromJson(GSON.toJsonTree(data), Map.class);
    }

    static <T> T toObject(Map<String, Object> data, Class<T> type) {
        return GSON.fromJson(GSON.toJsonTree(data), type);
    }
}
