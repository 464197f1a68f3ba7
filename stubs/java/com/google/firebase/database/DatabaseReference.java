package com.google.firebase.database;

import android.util.Log;

/**
 * Stand-in for a Firebase Realtime Database path; see FirebaseDatabase.
 */
public class DatabaseReference {

    private final FirebaseDatabase mDatabase;
    private final String mPath;

    DatabaseReference(FirebaseDatabase database, String path) {
        mDatabase = database;
        mPath = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(mDatabase, mPath + "/" + pathString);
    }

    /**
     * Here the value is stored in memory and logged at once, and nothing is returned. In the
     * Firebase SDK, setValue returns a Task<Void> and writes asynchronously.
     */
    public void setValue(Object value) {
        synchronized (mDatabase.values) {
            mDatabase.values.put(mPath, value);
        }
        Log.i("FirebaseDatabase", "setValue " + mPath + ": " + value);
    }
}
