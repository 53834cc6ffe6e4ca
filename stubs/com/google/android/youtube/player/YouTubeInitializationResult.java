// Stand-in for the YouTube player API's YouTubeInitializationResult (an outside service): why a player could not
// be made.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    SUCCESS, SERVICE_MISSING, INTERNAL_ERROR;

    /**
     * A missing service is one the user could install.
     */
    public boolean isUserRecoverableError() {
        return this == SERVICE_MISSING;
    }

    /**
     * A dialog that tells the user what went wrong. There is no service to install from it, so it starts no activity
     * and requestCode goes unused.
     */
    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("Pemutar video tidak tersedia (" + name() + ")")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
