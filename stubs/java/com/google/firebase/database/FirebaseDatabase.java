package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Firebase Realtime Database, whose SDK and server can't be had here: it keeps
 * each written value in memory under its path. Only the members that the app calls.
 */
public class FirebaseDatabase {

    private static final FirebaseDatabase sInstance = new FirebaseDatabase();

    final Map<String, Object> values = new HashMap<>();

    /**
     * Here this works with no setup. In the SDK, it needs the default FirebaseApp to be
     * initialised and throws otherwise.
     */
    public static FirebaseDatabase getInstance() {
        return sInstance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
