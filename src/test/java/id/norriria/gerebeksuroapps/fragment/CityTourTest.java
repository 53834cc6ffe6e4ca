/*
 * Walks the city tour flow from the main screen: the fourth tab's list of two tours with prices, a
 * pull to refresh that must swap in a new adapter, then a tap on the second tour. That tap opens
 * the detail screen, where the test reads the title and price, the two tabs and their page texts,
 * the package list, and the dial intent of the contact button. The fixed screen qualifier applies
 * to the whole class.
 */
package id.norriria.gerebeksuroapps.fragment;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import id.norriria.gerebeksuroapps.Harness;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.activity.DetailCityTour;
import id.norriria.gerebeksuroapps.activity.MainActivity;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CityTourTest {

    @BeforeClass
    public static void server() throws Exception {
        Harness.startServer();
    }

    @Test
    public void cityTourTabOpensATourWithItsTabsPackagesAndReservationCall() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 3 is the city tour page; the fragment is then found by its type among the
        // activity's fragments.
        main.binding.tabs.getTabAt(3).select();
        CityTour tours = (CityTour) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CityTour).findFirst().get();
        RecyclerView list = tours.binding.recyclerView;
        assertTrue(Harness.settle(() -> list.getAdapter() != null));
        // The expected texts alternate name and price, one pair per tour.
        assertEquals(asList("Tur Sejarah Kota Lama", "Rp 150,000/orang", "Tur Alam Telaga dan Kebun", "Rp 250,000/orang"),
                Harness.texts(list));

        RecyclerView.Adapter<?> before = list.getAdapter();
        Harness.pull(tours.binding.refresh);
        // A new adapter instance marks the refreshed load; waiting for the spinner as well keeps
        // the tap below on the settled list.
        assertTrue(Harness.settle(() -> list.getAdapter() != before && !tours.binding.refresh.isRefreshing()));

        // Position 1 is the second tour, so the detail screen repeats its name and price.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        DetailCityTour detail = Robolectric.buildActivity(DetailCityTour.class, intent).setup().get();
        Harness.settleFor(100);
        assertEquals(asList("Tur Alam Telaga dan Kebun", "Tur Alam Telaga dan Kebun", "Rp 250,000/orang"),
                Harness.texts(detail).subList(0, 3));

        TabLayout tabs = detail.findViewById(R.id.tabLayout);
        assertEquals("Itenerary", tabs.getTabAt(0).getText());
        assertEquals("Facilities", tabs.getTabAt(1).getText());
        ViewPager pages = detail.findViewById(R.id.viewpager);
        assertTrue(pageText(pages, 0).startsWith("07.00 Berangkat dari Alun-alun Kota\n09.00 Perahu"));
        tabs.getTabAt(1).select();
        assertEquals(1, pages.getCurrentItem());
        assertTrue(pageText(pages, 1).startsWith("Pemandu wisata\nMobil wisata"));

        assertEquals(asList("Paket Sehari", "(1 Orang)", "Rp 250,000", "Paket Menginap", "2 Hari (2 Orang)", "Rp 750,000"),
                Harness.texts(detail.findViewById(R.id.recycler_package)));

        detail.findViewById(R.id.btn_contact).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:081234560002", dial.getDataString());
    }

    private static String pageText(ViewPager pages, int page) {
        // Takes the page fragment from the pager's TabAdapter by index and reads its bound text
        // view; page 0 holds the itinerary, page 1 the facilities.
        TabCityTour tab = (TabCityTour) ((DetailCityTour.TabAdapter) pages.getAdapter()).getItem(page);
        return tab.binding.text.getText().toString();
    }
}
