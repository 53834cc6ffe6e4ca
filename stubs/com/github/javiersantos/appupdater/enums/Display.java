// Stand-in for the AppUpdater library (not served), written from this app's calls: where an
// available update would be announced.
package com.github.javiersantos.appupdater.enums;

public enum Display {
    DIALOG,
    SNACKBAR,
    NOTIFICATION
}
