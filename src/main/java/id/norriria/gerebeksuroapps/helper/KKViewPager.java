package id.norriria.gerebeksuroapps.helper;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Carousel pager: the pages beside the current one show through the horizontal padding. When
 * animation is enabled they are drawn smaller, and when fade is enabled they are faded by the
 * fade factor.
 */
public class KKViewPager extends ViewPager {
    private static final float MIN_SCALE = 0.85f;

    private boolean animationEnabled = true;
    private boolean fadeEnabled = false;
    private float fadeFactor = 0.5f;

    public KKViewPager(Context context) {
        this(context, null);
    }

    public KKViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToPadding(false);
        setPageTransformer(false, new CarouselTransformer());
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
    }

    public void setFadeFactor(float fadeFactor) {
        this.fadeFactor = fadeFactor;
    }

    private class CarouselTransformer implements PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
            // ViewPager measures the position from the left padding edge, so the centred page
            // sits at paddingLeft / clientWidth; shift it to 0.
            int clientWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            if (clientWidth > 0) {
                position -= (float) getPaddingLeft() / clientWidth;
            }
            // 0 for the centred page, 1 for a page one place (or more) away.
            float distance = Math.min(Math.abs(position), 1f);

            float scale = animationEnabled ? 1f - (1f - MIN_SCALE) * distance : 1f;
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(fadeEnabled ? 1f - fadeFactor * distance : 1f);
        }
    }
}
