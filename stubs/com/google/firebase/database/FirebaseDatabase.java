// Stand-in for the Firebase Realtime Database (com.google.firebase:firebase-database, not served): an
// in-memory JSON tree, loaded from the file named by the system property "firebase.database.json".
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private static FirebaseDatabase instance;

    Map<String, Object> root;
    final List<Query.Watch> watches = new ArrayList<>();
    DatabaseError failure;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            String file = System.getProperty("firebase.database.json");
            try {
                instance = file == null ? new FirebaseDatabase("{}") : new FirebaseDatabase(new FileReader(file));
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        }
        return instance;
    }

    /** A database holding the tree of the given JSON text. */
    public FirebaseDatabase(String json) {
        // Not in the library, where instances come only from getInstance.
        this(new StringReader(json));
    }

    @SuppressWarnings("unchecked")
    private FirebaseDatabase(Reader json) {
        root = GSON.fromJson(json, LinkedHashMap.class);
    }

    /**
     * Does nothing and may be called at any time; the library throws DatabaseException once the
     * instance has already been used.
     */
    public void setPersistenceEnabled(boolean enabled) {
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** Cancels every listener, and every later one, with the given error (null: none). */
    public synchronized void failWith(DatabaseError error) {
        failure = error;
        notifyWatches();
    }

    @SuppressWarnings("unchecked")
    synchronized Object read(String path) {
        Object node = root;
        for (String key : segments(path)) {
            if (!(node instanceof Map)) return null;
            node = ((Map<String, Object>) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    synchronized void write(String path, Object value) {
        Object plain = value == null ? null : GSON.fromJson(GSON.toJsonTree(value), Object.class);
        String[] keys = segments(path);
        if (keys.length == 0) {
            root = plain instanceof Map ? (Map<String, Object>) plain : new LinkedHashMap<>();
        } else {
            Map<String, Object> node = root;
            for (int i = 0; i < keys.length - 1; i++) {
                Object child = node.get(keys[i]);
                if (!(child instanceof Map)) node.put(keys[i], child = new LinkedHashMap<String, Object>());
                node = (Map<String, Object>) child;
            }
            if (plain == null) node.remove(keys[keys.length - 1]);
            else node.put(keys[keys.length - 1], plain);
        }
        notifyWatches();
    }

    synchronized void notifyWatches() {
        // Every listener fires on every write, even one elsewhere in the tree, where the library
        // fires only those whose data changed.
        for (Query.Watch watch : new ArrayList<>(watches)) main.post(watch);
    }

    void post(Runnable r) {
        main.post(r);
    }

    static String[] segments(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }
}
