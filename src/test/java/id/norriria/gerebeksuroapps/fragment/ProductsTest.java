/*
 * Hosts the Products fragment alone for each card type, "promoted" and "regular", with two
 * products passed as JSON in its arguments. It taps the second card and checks that the detail
 * screen opens on that product. The loop builds a new host activity per type, so the two runs
 * share no views.
 */
package id.norriria.gerebeksuroapps.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.activity.DetailProduct;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductsTest {
    /**
     * Two products in the shape the fragment reads from its sponsored argument.
     */
    private static final String LIST = "[{\"id\":1,\"nama\":\"Kaos\",\"nama_toko\":\"Toko A\",\"no_telfon\":\"081200000001\",\"harga\":85000},"
            + "{\"id\":2,\"nama\":\"Topi Festival\",\"nama_toko\":\"Toko B\",\"no_telfon\":\"085700000002\",\"harga\":45000}]";

    @Test
    public void promotedAndRegularCardsOpenDetailAtTheTappedProduct() {
        for (String type : new String[] {"promoted", "regular"}) {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            Products products = new Products();
            Bundle args = new Bundle();
            args.putString("type", type);
            args.putString("sponsored", LIST);
            products.setArguments(args);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, products).commitNow();
            // Idling lets the grid lay out its rows before they are counted.
            shadowOf(Looper.getMainLooper()).idle();

            RecyclerView grid = products.getView().findViewById(R.id.recycler_product);
            assertEquals(2, grid.getChildCount());
            // Index 1 is Topi Festival of Toko B, so the detail's button names that shop and its
            // pager starts on page 1.
            grid.getChildAt(1).performClick();
            DetailProduct detail = Robolectric.buildActivity(DetailProduct.class, shadowOf(host).getNextStartedActivity()).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals("Pesan via WhatsApp ke Toko B", ((TextView) detail.findViewById(R.id.btnCall)).getText().toString());
            assertEquals(1, ((ViewPager) detail.findViewById(R.id.viewpager)).getCurrentItem());
        }
    }
}
