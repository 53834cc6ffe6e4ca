// Replacement for the ExpandableLayout library (not served), written from this app's calls: what
// ExpandableRelativeLayout reports while it opens and closes.
package com.github.aakira.expandablelayout;

public interface ExpandableLayoutListener {
    void onAnimationStart();

    void onAnimationEnd();

    void onPreOpen();

    void onPreClose();

    void onOpened();

    void onClosed();
}
