// Stand-in for Firebase Realtime Database: one in-memory JSON tree per process, started from the
// JSON file that the system property evrolor.database.json names (none: an empty tree), whose value
// listeners hear of every change to their node.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FirebaseDatabase {

    static final Gson GSON = new Gson();

    private static FirebaseDatabase instance;

    private JsonElement root;
    private final List<Watch> watches = new ArrayList<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
            String file = System.getProperty("evrolor.database.json");
            if (file != null && new File(file).exists()) {
                try (Reader in = new FileReader(file)) {
                    instance.root = new JsonParser().parse(in);
                } catch (IOException e) {
                    throw new DatabaseException("Cannot read " + file, e);
                }
            }
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    DataSnapshot snapshot(String path) {
        String[] keys = keys(path);
        JsonElement node = root;
        for (String key : keys) {
            node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
        }
        return new DataSnapshot(keys.length == 0 ? null : keys[keys.length - 1],
                node == null || node.isJsonNull() ? null : node.deepCopy());
    }

    /** Puts value at path; null, JSON null or an empty object removes the node. */
    void put(String path, JsonElement value) {
        root = put(root, keys(path), 0, value);
    }

    private static JsonElement put(JsonElement node, String[] keys, int i, JsonElement value) {
        if (i == keys.length) {
            return value;
        }
        JsonObject object = node != null && node.isJsonObject() ? node.getAsJsonObject() : new JsonObject();
        JsonElement child = put(object.get(keys[i]), keys, i + 1, value);
        if (child == null || child.isJsonNull() || (child.isJsonObject() && child.getAsJsonObject().size() == 0)) {
            object.remove(keys[i]);
        } else {
            object.add(keys[i], child);
        }
        return object;
    }

    /** Tells each listener whose node now differs from what it last saw. */
    void changed() {
        // Listeners run inside the write, before updateChildren or removeValue returns; with the
        // Firebase SDK they are called back later on the main thread.
        for (Watch watch : new ArrayList<>(watches)) {
            DataSnapshot now = snapshot(watch.path);
            if (watches.contains(watch) && !Objects.equals(now.node, watch.seen.node)) {
                watch.seen = now;
                watch.listener.onDataChange(now);
            }
        }
    }

    void watch(String path, ValueEventListener listener) {
        Watch watch = new Watch(path, listener, snapshot(path));
        watches.add(watch);
        // The listener gets the current value at once, inside this call; the Firebase SDK instead
        // delivers it later on the main thread.
        listener.onDataChange(watch.seen);
    }

    void unwatch(ValueEventListener listener) {
        watches.removeIf(watch -> watch.listener == listener);
    }

    private static String[] keys(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return keys.toArray(new String[0]);
    }

    private static final class Watch {
        final String path;
        final ValueEventListener listener;
        DataSnapshot seen;

        Watch(String path, ValueEventListener listener, DataSnapshot seen) {
            this.path = path;
            this.listener = listener;
            this.seen = seen;
        }
    }
}
