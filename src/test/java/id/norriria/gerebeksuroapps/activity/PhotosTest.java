/*
 * Checks the hashtag photo grid in Photos against the test server. A photo cell opens its
 * full-size image in ImageViewer, and a video cell shows and opens nothing, even after its view is
 * recycled from a photo. An error status leaves the grid without an adapter. Each test loads the
 * grid for the tag given in the hashtag extra.
 */
package id.norriria.gerebeksuroapps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import id.norriria.gerebeksuroapps.Harness;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.helper.ImageViewer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.Closeable;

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
        // Six items arrive for this tag in a three-column grid, so index 2 ends the first row and
        // index 3 starts the second.
        assertTrue(Harness.settle(() -> grid.getChildCount() == 6));
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        // Cell 3 is a photo; its intent carries the full-size image URL, built on the server's
        // base URL.
        grid.getChildAt(3).performClick();
        Intent viewer = shadowOf(photos).getNextStartedActivity();
        assertEquals(ImageViewer.class.getName(), viewer.getComponent().getClassName());
        assertEquals(Harness.server.url() + "/img/ig4_full.png", viewer.getStringExtra("image"));

        // Cell 2 is a video: tapping it starts nothing and the cell draws no image.
        grid.getChildAt(2).performClick();
        assertNull(shadowOf(photos).getNextStartedActivity());
        assertNull(((ImageView) grid.getChildAt(2).findViewById(R.id.photo)).getDrawable());
    }

    @Test
    public void errorStatusEndsTheLoadingWithAnEmptyGrid() throws Exception {
        try (Closeable failing = Harness.answering(500)) {
            Photos photos = Robolectric.buildActivity(Photos.class, new Intent().putExtra("hashtag", "grebegsuro")).setup().get();
            RecyclerView grid = photos.findViewById(R.id.recyclerPhotos);
            // The progress view is taken as the third child of the grid's parent, so this test
            // depends on that layout's child order.
            View progress = ((ViewGroup) grid.getParent()).getChildAt(2);
            assertTrue(Harness.settle(() -> progress.getVisibility() == View.GONE));
            // No adapter is set after a failed load, so the grid stays empty.
            assertNull(grid.getAdapter());
        }
    }

    @Test
    public void aVideoInACellScrolledBackFromAPhotoShowsAndOpensNothing() throws Exception {
        Photos photos = Robolectric.buildActivity(Photos.class, new Intent().putExtra("hashtag", "grebegsuro")).setup().get();
        RecyclerView grid = photos.findViewById(R.id.recyclerPhotos);
        assertTrue(Harness.settle(() -> grid.getChildCount() == 6));
        // One row high and no cache of off-screen cells (as in a longer grid), so scrolling down and
        // back binds the first row to cells the second row had.
        grid.setItemViewCacheSize(0);
        grid.getLayoutParams().height = grid.getChildAt(0).getHeight();
        grid.requestLayout();
        assertTrue(Harness.settle(() -> grid.getChildCount() == 3));
        // Scrolling down one full height shows the second row; settleFor gives the recycler time
        // to rebind before scrolling back.
        grid.scrollBy(0, grid.getHeight());
        Harness.settleFor(100);
        grid.scrollBy(0, -grid.getHeight());
        Harness.settleFor(100);

        // Position 2 is the video, and its holder may now reuse a view that showed a photo, so the
        // click and the empty drawable show that binding resets both.
        View video = grid.findViewHolderForAdapterPosition(2).itemView;
        video.performClick();
        assertNull(shadowOf(photos).getNextStartedActivity());
        assertNull(((ImageView) video.findViewById(R.id.photo)).getDrawable());
    }
}
