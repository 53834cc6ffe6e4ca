// Replacement for the card-slider library (not served), written from this app's calls: a layout
// manager that puts cards of one width in a horizontal row, the active card with its left edge at
// activeCardLeft and the next cards to its right, cardsGap apart.
package com.ramotion.cardslider;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class CardSliderLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    private final int activeCardLeft;
    private final int cardWidth;
    private final float cardsGap;
    /** How far the row is scrolled: card p is active when this is p card steps. */
    private int scrollOffset;

    /** All three values are in pixels. */
    public CardSliderLayoutManager(int activeCardLeft, int cardWidth, float cardsGap) {
        this.activeCardLeft = activeCardLeft;
        this.cardWidth = cardWidth;
        this.cardsGap = cardsGap;
    }

    /** Used by RecyclerView for app:layoutManager: 32dp left, 240dp cards, 12dp gaps. */
    public CardSliderLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this(Math.round(32 * context.getResources().getDisplayMetrics().density),
                Math.round(240 * context.getResources().getDisplayMetrics().density),
                12 * context.getResources().getDisplayMetrics().density);
    }

    int getActiveCardLeft() {
        return activeCardLeft;
    }

    /** The card nearest to the active place, or RecyclerView.NO_POSITION with no cards. */
    public int getActiveCardPosition() {
        if (getItemCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        return Math.min(getItemCount() - 1, Math.round(scrollOffset / step()));
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    // The padding given to RecyclerView's helpers is the active card's place, so a
    // LinearSmoothScroller (which lines its target up with the padded area) stops with the target
    // card active, whichever snap preference it has.
    @Override
    public int getPaddingLeft() {
        return activeCardLeft;
    }

    @Override
    public int getPaddingRight() {
        return Math.max(0, getWidth() - activeCardLeft - cardWidth);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            scrollOffset = 0;
            return;
        }
        scrollOffset = Math.max(0, Math.min(maxOffset(state.getItemCount()), scrollOffset));
        fill(recycler, state.getItemCount());
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        int target = Math.max(0, Math.min(maxOffset(state.getItemCount()), scrollOffset + dx));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        fill(recycler, state.getItemCount());
        // Cards that left the screen are still scrapped: hand them back for reuse.
        List<RecyclerView.ViewHolder> scrap = recycler.getScrapList();
        for (int i = scrap.size() - 1; i >= 0; i--) {
            recycler.recycleView(scrap.get(i).itemView);
        }
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        scrollOffset = Math.round(position * step());
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        if (getChildCount() == 0) {
            return null;
        }
        return new PointF(targetPosition < getActiveCardPosition() ? -1 : 1, 0);
    }

    // Lays out again every card that shows at the current scroll offset.
    private void fill(RecyclerView.Recycler recycler, int itemCount) {
        detachAndScrapAttachedViews(recycler);
        float step = step();
        int first = Math.max(0, (int) Math.floor((scrollOffset - activeCardLeft - cardWidth) / step));
        int top = getPaddingTop();
        for (int position = first; position < itemCount; position++) {
            int left = activeCardLeft + Math.round(position * step) - scrollOffset;
            if (left >= getWidth()) {
                break;
            }
            if (left + cardWidth <= 0) {
                continue;
            }
            View card = recycler.getViewForPosition(position);
            addView(card);
            int widthSpec = View.MeasureSpec.makeMeasureSpec(cardWidth, View.MeasureSpec.EXACTLY);
            int heightSpec = getChildMeasureSpec(getHeight(), getHeightMode(),
                    getPaddingTop() + getPaddingBottom(), card.getLayoutParams().height, false);
            card.measure(widthSpec, heightSpec);
            layoutDecorated(card, left, top, left + cardWidth, top + card.getMeasuredHeight());
        }
    }

    private float step() {
        return cardWidth + cardsGap;
    }

    private int maxOffset(int itemCount) {
        return Math.round((itemCount - 1) * step());
    }
}
