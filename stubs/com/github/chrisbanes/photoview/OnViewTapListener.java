// Replacement for the PhotoView library (not served), written from this app's calls: told of a
// single tap on the view that a PhotoViewAttacher handles, with the tap's view coordinates.
package com.github.chrisbanes.photoview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
