package id.norriria.gerebeksuroapps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import id.norriria.gerebeksuroapps.Harness;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.helper.ImageViewer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotosTest {

    @BeforeClass
    public static void server() throws Exception {
        Harness.startServer();
    }

    @Test
    public void tagPhotosOpenTheirFullSizeImageAndVideosNothing() throws Exception {
        Photos photos = Robolectric.buildActivity(Photos.class, new Intent().putExtra("hashtag", "grebegsuro")).setup().get();
        RecyclerView grid = photos.findViewById(R.id.recyclerPhotos);
        assertTrue(Harness.settle(() -> grid.getChildCount() == 6));
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        grid.getChildAt(3).performClick();
        Intent viewer = shadowOf(photos).getNextStartedActivity();
        assertEquals(ImageViewer.class.getName(), viewer.getComponent().getClassName());
        assertEquals(Harness.server.url() + "/img/ig4_full.png", viewer.getStringExtra("image"));

        grid.getChildAt(2).performClick();
        assertNull(shadowOf(photos).getNextStartedActivity());
        assertNull(((ImageView) grid.getChildAt(2).findViewById(R.id.photo)).getDrawable());
    }
}
