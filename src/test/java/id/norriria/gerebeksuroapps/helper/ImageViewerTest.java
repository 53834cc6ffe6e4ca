/*
 * Opens ImageViewer with an image served by the Harness server and a title, waits for the
 * drawable, and checks that the toolbar shows the title. Two taps must move the toolbar fully out
 * of view and back, and the home button must finish the activity.
 */
package id.norriria.gerebeksuroapps.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import id.norriria.gerebeksuroapps.Harness;
import id.norriria.gerebeksuroapps.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {

    @BeforeClass
    public static void server() throws Exception {
        // Started once for the class, as the image URL is built from its address.
        Harness.startServer();
    }

    @Test
    public void aTapHidesTheToolbarTheNextShowsItAndUpLeaves() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewer.class)
                .putExtra("image", Harness.server.url() + "/img/foto.png").putExtra("title", "Foto");
        ImageViewer viewer = Robolectric.buildActivity(ImageViewer.class, intent).setup().get();
        ImageView image = viewer.findViewById(R.id.image);
        assertTrue(Harness.settle(() -> image.getDrawable() != null));
        assertEquals("[Foto]", Harness.texts(viewer.toolbar).toString());

        tap(image);
        // Translating by minus its bottom edge lifts the toolbar wholly above its parent's top.
        assertTrue(Harness.settle(() -> viewer.toolbar.getTranslationY() == -viewer.toolbar.getBottom()));
        tap(image);
        assertTrue(Harness.settle(() -> viewer.toolbar.getTranslationY() == 0));

        shadowOf(viewer).clickMenuItem(android.R.id.home);
        assertTrue(viewer.isFinishing());
    }

    private static void tap(ImageView image) {
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart, short enough to count as a single tap, not a
        // long press or a drag.
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
    }
}
