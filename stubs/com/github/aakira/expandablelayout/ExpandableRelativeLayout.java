// Replacement for the ExpandableLayout library (not served), written from this app's calls: a
// RelativeLayout that animates its height between a collapsed size (0, or the size last given to
// move) and the full height of its content, telling an ExpandableLayoutListener as it goes.
package com.github.aakira.expandablelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class ExpandableRelativeLayout extends RelativeLayout {
    private static final long DURATION = 300;

    private ExpandableLayoutListener listener;
    private ValueAnimator animator;
    private int collapsedSize = 0;
    private boolean expanded = true;

    public ExpandableRelativeLayout(Context context) {
        super(context);
    }

    /**
     * The library reads its duration, expanded, interpolator and orientation attributes here; this
     * stub hands attrs only to RelativeLayout, so it always animates height over 300 ms.
     */
    public ExpandableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(ExpandableLayoutListener listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        animateHeight(contentHeight(), DURATION, null, true);
    }

    public void collapse() {
        animateHeight(collapsedSize, DURATION, null, false);
    }

    /** Collapses to size, which collapse() then goes back to. */
    public void move(int size, long duration, TimeInterpolator interpolator) {
        collapsedSize = size;
        animateHeight(size, duration, interpolator, false);
    }

    private int contentHeight() {
        int widthSpec = getWidth() > 0
                ? MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return getMeasuredHeight();
    }

    private void animateHeight(int target, long duration, TimeInterpolator interpolator, final boolean opening) {
        // The library ignores expand, collapse and move while an animation runs; this stub cancels
        // the running one and starts the new one.
        ValueAnimator running = animator;
        animator = null;
        if (running != null) {
            running.cancel();
        }
        expanded = opening;
        if (listener != null) {
            listener.onAnimationStart();
            if (opening) {
                listener.onPreOpen();
            } else {
                listener.onPreClose();
            }
        }
        // Before the first layout there is nothing to animate from.
        if (duration <= 0 || !ViewCompat.isLaidOut(this)) {
            setLayoutHeight(target);
            finish(opening);
            return;
        }
        final ValueAnimator heightAnimator = ValueAnimator.ofInt(getHeight(), target);
        heightAnimator.setDuration(duration);
        if (interpolator != null) {
            heightAnimator.setInterpolator(interpolator);
        }
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setLayoutHeight((Integer) animation.getAnimatedValue());
            }
        });
        heightAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A cancelled animation was replaced by a newer one, which reports instead.
                if (animator != heightAnimator) {
                    return;
                }
                animator = null;
                finish(opening);
            }
        });
        animator = heightAnimator;
        heightAnimator.start();
    }

    private void finish(boolean opening) {
        if (opening) {
            // Once open, the layout follows its content again.
            setLayoutHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (listener != null) {
            listener.onAnimationEnd();
            if (opening) {
                listener.onOpened();
            } else {
                listener.onClosed();
            }
        }
    }

    private void setLayoutHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            return;
        }
        params.height = height;
        setLayoutParams(params);
    }
}
