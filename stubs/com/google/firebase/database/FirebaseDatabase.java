// Stand-in for the Firebase Realtime Database SDK and its server: one tree of values kept in memory
// while the app runs, with only the members that the app calls.
package com.google.firebase.database;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final Application app = ActivityThread.currentApplication();
    private final Map<String, Object> root = new TreeMap<>();
    private final Map<ValueEventListener, DatabaseReference> listeners = new LinkedHashMap<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private long lastPushKey;

    public static synchronized FirebaseDatabase getInstance() {
        // The tree lives as long as the app: a new start of the app (a new Application) begins empty.
        if (instance == null || instance.app != ActivityThread.currentApplication()) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    /** The time in milliseconds, or one past the last key where that is not later, as fixed-width digits. */
    synchronized String nextPushKey() {
        lastPushKey = Math.max(lastPushKey + 1, System.currentTimeMillis());
        // Keys are the millisecond clock in at least 15 digits, raised by one on ties; the SDK's
        // push IDs are 20 characters, a time part followed by random ones.
        return String.format("%015d", lastPushKey);
    }

    /** Stores the value's properties, read through its getters, at the path and tells the listeners. */
    @SuppressWarnings("unchecked")
    void setValue(DatabaseReference reference, Object value) {
        Map<String, Object> node = root;
        String[] keys = reference.path.split("/");
        for (int i = 0; i < keys.length - 1; i++) {
            node = (Map<String, Object>) node.computeIfAbsent(keys[i], key -> new TreeMap<String, Object>());
        }
        Map<String, Object> properties = new TreeMap<>();
        try {
            // Only public getters are read, and a null value throws here; the SDK also reads
            // public fields and removes the node when given null.
            for (Method getter : value.getClass().getMethods()) {
                String name = getter.getName();
                if (name.startsWith("get") && name.length() > 3 && getter.getParameterCount() == 0
                        && getter.getDeclaringClass() != Object.class) {
                    properties.put(Character.toLowerCase(name.charAt(3)) + name.substring(4), getter.invoke(value));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        node.put(keys[keys.length - 1], properties);
        listeners.forEach((listener, listened) -> {
            if (listened.path.equals(reference.path) || listened.path.startsWith(reference.path + "/")
                    || reference.path.startsWith(listened.path + "/")) {
                deliver(listened, listener);
            }
        });
    }

    void addValueEventListener(DatabaseReference reference, ValueEventListener listener) {
        listeners.put(listener, reference);
        deliver(reference, listener);
    }

    void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }

    /** Calls the listener on the main thread with its node's data as it stands then. */
    private void deliver(DatabaseReference reference, ValueEventListener listener) {
        mainThread.post(() -> {
            Object node = root;
            for (String key : reference.path.split("/")) {
                node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
            }
            listener.onDataChange(new DataSnapshot(node));
        });
    }
}
