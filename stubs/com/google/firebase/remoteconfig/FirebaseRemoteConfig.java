// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served): the values
// of the JSON object in the file named by the system property "firebase.remoteconfig.json", over
// the defaults set by setDefaultsAsync.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> values = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
            String file = System.getProperty("firebase.remoteconfig.json");
            if (file != null) {
                try (FileReader reader = new FileReader(file)) {
                    Map<String, Object> json = new Gson().fromJson(reader, new TypeToken<Map<String, Object>>() {}.getType());
                    // File values apply at once here; Firebase serves fetched values only after
                    // they are activated.
                    for (Map.Entry<String, Object> e : json.entrySet()) instance.values.put(e.getKey(), String.valueOf(e.getValue()));
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot read " + file, e);
                }
            }
        }
        return instance;
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.clear();
        for (Map.Entry<String, Object> e : defaults.entrySet()) this.defaults.put(e.getKey(), String.valueOf(e.getValue()));
        return Tasks.forResult(null);
    }

    public synchronized String getString(String key) {
        String value = values.containsKey(key) ? values.get(key) : defaults.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        String value = getString(key);
        // True for true, 1, yes and on in any case; Firebase also takes t and y.
        return value.equalsIgnoreCase("true") || value.equals("1") || value.equalsIgnoreCase("yes") || value.equalsIgnoreCase("on");
    }
}
