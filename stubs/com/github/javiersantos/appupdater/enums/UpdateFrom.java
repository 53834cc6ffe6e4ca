// Stand-in for the AppUpdater library (not served), written from this app's calls: where the
// latest version would be looked up.
package com.github.javiersantos.appupdater.enums;

public enum UpdateFrom {
    GOOGLE_PLAY
}
