/*
 * Drives the city tour screen through losing its server. A first open online fills the cache under
 * /citytour/getdata. Later opens after the server stops must show that cached list, and a pull to
 * refresh must fail with a toast yet keep the list. With the cache cleared as well, loading ends
 * in the error toast and no adapter. A second test checks that a 500 answer leaves nothing cached,
 * so the next open fetches the list anew. Every screen comes from open(), which hosts a fresh
 * fragment.
 */
package id.norriria.gerebeksuroapps.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import example.api.ApiServer;

import id.norriria.gerebeksuroapps.Harness;
import id.norriria.gerebeksuroapps.application.MainApplication;

import java.io.Closeable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The city tour list through RequestAPI: shown from the cache once the server is gone. */
@RunWith(RobolectricTestRunner.class)
public class CityTourOfflineTest {
    private static ApiServer server;

    @BeforeClass
    public static void server() throws Exception {
        // A server of its own, as this test stops it.
        server = ApiServer.start(0);
        // Set in @BeforeClass, so it is in place before the first open() of either test.
        System.setProperty("api.url", server.url());
    }

    @Test
    public void shownFromTheCacheOfflineAndErrorWithoutIt() throws Exception {
        CityTour online = open();
        // Waits for the cache entry rather than the adapter, because the offline half below needs
        // the list stored before the server stops.
        assertTrue(Harness.settle(() -> MainApplication.getCacheSystem().get("/citytour/getdata") != null));
        int tours = online.binding.recyclerView.getAdapter().getItemCount();
        assertTrue(tours > 0);
        server.stop();

        // Shown again: the cached list is there at once, without the network.
        CityTour offline = open();
        assertEquals(tours, offline.binding.recyclerView.getAdapter().getItemCount());
        assertFalse(offline.viewModel.isLoading());

        // Pull to refresh offline: after the retries the spinner stops, the list stays.
        Harness.pull(offline.binding.refresh);
        assertTrue(Harness.settle(() -> !offline.binding.refresh.isRefreshing()));
        assertEquals("Jaringan Error", ShadowToast.getTextOfLatestToast());
        assertEquals(tours, offline.binding.recyclerView.getAdapter().getItemCount());

        // Neither cache nor network: loading ends with the error and no list.
        ShadowToast.reset();
        MainApplication.getCacheSystem().clear();
        CityTour empty = open();
        // Checked right after open(): with nothing cached, the screen starts out loading and stays
        // so until the failed request ends.
        assertTrue(empty.viewModel.isLoading());
        assertTrue(Harness.settle(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("Jaringan Error", ShadowToast.getTextOfLatestToast());
        assertFalse(empty.viewModel.isLoading());
        assertNull(empty.binding.recyclerView.getAdapter());
    }

    @Test
    public void anErrorStatusIsNotCachedAndTheNextOpenShowsTheList() throws Exception {
        // The 500 answer holds only inside this block; closing it lets the open below reach the
        // real list.
        try (Closeable failing = Harness.answering(500)) {
            CityTour screen = open();
            assertTrue(Harness.settle(() -> !screen.viewModel.isLoading()));
            assertEquals("Jaringan Error", ShadowToast.getTextOfLatestToast());
            assertNull(screen.binding.recyclerView.getAdapter());
            assertNull(MainApplication.getCacheSystem().get("/citytour/getdata"));
        }
        CityTour again = open();
        assertTrue(Harness.settle(() -> again.binding.recyclerView.getAdapter() != null));
        assertTrue(again.binding.recyclerView.getAdapter().getItemCount() > 0);
    }

    private static CityTour open() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        CityTour screen = new CityTour();
        // commitNow runs the transaction at once, so the fragment's view and binding exist when
        // the caller reads them.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        return screen;
    }
}
