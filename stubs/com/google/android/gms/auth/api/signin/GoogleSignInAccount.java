// Stand-in for Google Sign-In's GoogleSignInAccount (an outside service): the name and email typed on the stand-in
// sign-in screen, and an id made from the email.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

public final class GoogleSignInAccount {
    private final String displayName;
    private final String email;

    GoogleSignInAccount(String displayName, String email) {
        this.displayName = displayName;
        this.email = email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    /**
     * The same email always gives the same id, whatever its letter case.
     */
    public String getId() {
        return UUID.nameUUIDFromBytes(email.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8)).toString();
    }

    /**
     * The stand-in screen takes no picture.
     */
    public Uri getPhotoUrl() {
        return null;
    }
}
