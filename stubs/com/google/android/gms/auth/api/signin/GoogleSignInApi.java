// Stand-in for Google Sign-In's GoogleSignInApi (an outside service): sign-in goes through StandInSignInActivity, where
// a name and an email are typed; sign-out always succeeds.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class GoogleSignInApi {
    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(client.getContext(), StandInSignInActivity.class);
    }

    /**
     * Succeeds when the screen handed back an email; the name may be empty.
     */
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(StandInSignInActivity.EXTRA_EMAIL);
        if (email == null || email.isEmpty()) {
            return new GoogleSignInResult(null);
        }
        String name = data.getStringExtra(StandInSignInActivity.EXTRA_NAME);
        return new GoogleSignInResult(new GoogleSignInAccount(name, email));
    }

    /**
     * No account is remembered between sign-ins, so there is nothing to forget.
     */
    public PendingResult<Status> signOut(GoogleApiClient client) {
        return new PendingResult<>(new Status(true));
    }
}
