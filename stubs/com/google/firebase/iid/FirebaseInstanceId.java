// Stand-in for Firebase Instance ID (an outside service): the token is a random id made once per install and kept in
// the app's SharedPreferences "instance_id".
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import id.norriria.gerebeksuroapps.application.MainApplication;

/**
 * No messaging service stands behind the token; it only names this install, the same on every call until the app's
 * data is cleared.
 */
public final class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        SharedPreferences preferences = MainApplication.getContext()
                .getSharedPreferences("instance_id", Context.MODE_PRIVATE);
        String token = preferences.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString("token", token).apply();
        }
        return token;
    }
}
