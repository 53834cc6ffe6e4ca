// Stand-in for the AppUpdater library (not served), written from this app's calls. It is not a
// working update check: no app store can be reached from here, so start() never finds an update
// and shows nothing; it only logs that no check was made. The setters take the texts and options
// an update notice would use and return this AppUpdater for chaining.
package com.github.javiersantos.appupdater;

import android.content.Context;
import android.util.Log;

import com.github.javiersantos.appupdater.enums.Display;
import com.github.javiersantos.appupdater.enums.UpdateFrom;

public class AppUpdater {
    private static final String TAG = "AppUpdater";

    private final Context context;
    private UpdateFrom updateFrom;

    public AppUpdater(Context context) {
        this.context = context;
    }

    public AppUpdater setDisplay(Display display) {
        return this;
    }

    public AppUpdater setUpdateFrom(UpdateFrom updateFrom) {
        this.updateFrom = updateFrom;
        return this;
    }

    public AppUpdater showEvery(int times) {
        return this;
    }

    public AppUpdater setTitleOnUpdateAvailable(String title) {
        return this;
    }

    public AppUpdater setContentOnUpdateAvailable(String content) {
        return this;
    }

    public AppUpdater setTitleOnUpdateNotAvailable(String title) {
        return this;
    }

    public AppUpdater setContentOnUpdateNotAvailable(String content) {
        return this;
    }

    public AppUpdater setButtonUpdate(String text) {
        return this;
    }

    public AppUpdater setButtonDismiss(String text) {
        return this;
    }

    public AppUpdater setButtonDoNotShowAgain(String text) {
        return this;
    }

    public AppUpdater setIcon(int iconResId) {
        return this;
    }

    public void start() {
        Log.i(TAG, "No update check for " + context.getPackageName() + " from " + updateFrom
                + ": no store is reachable, so no update is shown.");
    }
}
