// Stand-in for Firebase Realtime Database: an unchanging copy of one node of the in-memory tree.
package com.google.firebase.database;

import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    final JsonElement node;

    DataSnapshot(String key, JsonElement node) {
        this.key = key;
        this.node = node;
    }

    public String getKey() {
        return key;
    }

    /**
     * Children keep insertion order here; Firebase orders them by key.
     */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node != null && node.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : node.getAsJsonObject().entrySet()) {
                children.add(new DataSnapshot(entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }

    /** Maps the node onto valueType by property name; a missing node gives null. */
    public <T> T getValue(Class<T> valueType) {
        try {
            return FirebaseDatabase.GSON.fromJson(node, valueType);
        } catch (RuntimeException e) {
            throw new DatabaseException("Cannot map " + key + " to " + valueType.getName(), e);
        }
    }
}
