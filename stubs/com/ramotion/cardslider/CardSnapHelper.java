// Replacement for the card-slider library (not served), written from this app's calls: a snap
// helper that brings the card nearest to the active place of a CardSliderLayoutManager into it
// when scrolling stops, and after a fling.
package com.ramotion.cardslider;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.security.InvalidParameterException;

public class CardSnapHelper extends LinearSnapHelper {

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        if (recyclerView != null && !(recyclerView.getLayoutManager() instanceof CardSliderLayoutManager)) {
            throw new InvalidParameterException("LayoutManager must be an instance of CardSliderLayoutManager");
        }
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        int active = ((CardSliderLayoutManager) layoutManager).getActiveCardPosition();
        return active == RecyclerView.NO_POSITION ? null : layoutManager.findViewByPosition(active);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int activeCardLeft = ((CardSliderLayoutManager) layoutManager).getActiveCardLeft();
        return new int[]{layoutManager.getDecoratedLeft(targetView) - activeCardLeft, 0};
    }
}
