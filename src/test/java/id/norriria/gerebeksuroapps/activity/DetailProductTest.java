/*
 * Checks the product detail screen, which pages through products in a ViewPager and keeps the
 * title, price and order button on the current page. The first test enters from the home screen's
 * merchandise grid, which is loaded from the test server. The other tests build the screen
 * directly from a JSON array plus "type" and a start "position". frames() advances the main looper
 * 100 ms after setup and after each page change, so the pager's callbacks run before anything is
 * read.
 */
package id.norriria.gerebeksuroapps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import id.norriria.gerebeksuroapps.Harness;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.helper.ImageViewer;

import java.time.Duration;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The title and price switchers show what the binding writes from the view model; Robolectric's ViewAnimator shadow
 * does not move a TextSwitcher's next view as Android does, so the tests read the view model.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailProductTest {

    @BeforeClass
    public static void server() throws Exception {
        Harness.startServer();
    }

    @Test
    public void merchandiseCardOpensDetailAtThatProduct() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 4 holds the merchandise grid. Its RecyclerView exists only after the tab's fragment
        // is inflated, so it is looked up inside the settle.
        main.binding.tabs.getTabAt(4).select();
        // A one-slot array lets the lambda hand back the view it finds, because a lambda may
        // capture only effectively final locals.
        RecyclerView[] grid = new RecyclerView[1];
        assertTrue(Harness.settle(() -> {
            grid[0] = main.findViewById(R.id.recyclerView);
            return grid[0] != null && grid[0].getChildCount() == 4;
        }));
        // The grid has two columns.
        assertEquals(2, ((GridLayoutManager) grid[0].getLayoutManager()).getSpanCount());
        // Card 1's texts, in order, are name, category, shop, and the price formatted from 150000.
        assertEquals(Arrays.asList("Miniatur Reog Kayu", "Kerajinan", "Kerajinan Singo Lodro", "Rp 150,000"),
                Harness.texts(grid[0].getChildAt(1)));

        grid[0].getChildAt(1).performClick();
        // The detail opens on the tapped product, as its title and price show.
        DetailProduct detail = open(shadowOf(main).getNextStartedActivity());
        assertEquals("Miniatur Reog Kayu", detail.binding.judul.getText().toString());
        assertEquals("Miniatur Reog Kayu", detail.viewModel.getTitle());
        assertEquals("Rp 150,000", detail.viewModel.getPrice());
        assertEquals("Pesan via WhatsApp ke Kerajinan Singo Lodro", detail.binding.btnCall.getText().toString());

        PagerAdapter pages = detail.binding.viewpager.getAdapter();
        ((Fragment) pages.instantiateItem(detail.binding.viewpager, 1)).getView().performClick();
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImageViewer.class.getName(), viewer.getComponent().getClassName());
        assertEquals(Harness.server.url() + "/img/product2.png", viewer.getStringExtra("image"));
    }

    @Test
    public void titlePriceAndWhatsAppOrderFollowThePage() {
        String data = "[{\"id\":1,\"nama\":\"Kaos\",\"nama_toko\":\"Toko A\",\"no_telfon\":\"081200000001\",\"harga\":85000},"
                + "{\"id\":2,\"nama\":\"Topi Festival\",\"nama_toko\":\"Toko B\",\"no_telfon\":\"085700000002\",\"harga\":45000}]";
        // Position 0 opens on the first product of the array.
        DetailProduct detail = open(new Intent().putExtra("data", data).putExtra("type", "regular").putExtra("position", 0));
        assertEquals("Kaos", detail.viewModel.getTitle());

        // With smoothScroll false the pager jumps straight to page 1, and frames() then lets the
        // header follow.
        detail.binding.viewpager.setCurrentItem(1, false);
        frames();
        assertEquals("Topi Festival", detail.binding.judul.getText().toString());
        assertEquals("Topi Festival", detail.viewModel.getTitle());
        assertEquals("Rp 45,000", detail.viewModel.getPrice());
        assertEquals("Pesan via WhatsApp ke Toko B", detail.binding.btnCall.getText().toString());
        detail.binding.btnCall.performClick();
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, order.getAction());
        // The order opens a chat link. The shop number's leading 0 becomes 62, and the message is
        // URL-encoded with "+" for each space.
        assertEquals("https://wa.me/6285700000002?text=GREBEG+SURO+APPS+-+Saya+mau+memesan+Topi+Festival",
                order.getDataString());
    }

    @Test
    public void headerWaitsForTheDraggedPageToSettle() {
        String data = "[{\"id\":1,\"nama\":\"Kaos\",\"nama_toko\":\"Toko A\",\"no_telfon\":\"081200000001\",\"harga\":85000},"
                + "{\"id\":2,\"nama\":\"Topi Festival\",\"nama_toko\":\"Toko B\",\"no_telfon\":\"085700000002\",\"harga\":45000}]";
        DetailProduct detail = open(new Intent().putExtra("data", data).putExtra("type", "regular").putExtra("position", 1));
        assertEquals("Topi Festival", detail.binding.judul.getText().toString());

        // A drag back to the first card: the header keeps the second card until the first is chosen.
        detail.binding.viewpager.beginFakeDrag();
        detail.binding.viewpager.fakeDragBy(20);
        detail.binding.viewpager.fakeDragBy(20);
        // Mid-drag the header still shows the second product, because it changes only once a page
        // is chosen, not while the pager scrolls.
        assertEquals("Topi Festival", detail.binding.judul.getText().toString());
        assertEquals("Topi Festival", detail.viewModel.getTitle());
        // A larger pull followed by endFakeDrag lets the pager settle on page 0, and only then
        // does the header switch.
        detail.binding.viewpager.fakeDragBy(150);
        detail.binding.viewpager.endFakeDrag();
        frames();
        assertEquals(0, detail.binding.viewpager.getCurrentItem());
        assertEquals("Kaos", detail.binding.judul.getText().toString());
        assertEquals("Kaos", detail.viewModel.getTitle());
    }

    private static DetailProduct open(Intent intent) {
        // setClass aims any intent at DetailProduct, so the helper accepts both intents recorded
        // from other screens and bare ones.
        DetailProduct detail = Robolectric.buildActivity(DetailProduct.class,
                intent.setClass(RuntimeEnvironment.getApplication(), DetailProduct.class)).setup().get();
        frames();
        return detail;
    }

    private static void frames() {
        // Runs every task on the paused main looper that falls due within the next 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
