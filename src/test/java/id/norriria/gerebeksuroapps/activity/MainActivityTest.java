package id.norriria.gerebeksuroapps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.widget.TextView;

import id.norriria.gerebeksuroapps.Harness;
import id.norriria.gerebeksuroapps.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        Harness.startServer();
    }

    @Test
    public void startsOnHomeWithFiveLabelledTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.binding.tabs;
        String[] labels = {"Home", "Events", "Tikcets", "City Tour", "Merc"};
        int[] icons = {R.drawable.ic_home, R.drawable.ic_event, R.drawable.ic_ticket, R.drawable.ic_city_tour, R.drawable.ic_product};
        assertEquals(5, tabs.getTabCount());
        for (int i = 0; i < 5; i++) {
            TextView tab = (TextView) tabs.getTabAt(i).getCustomView();
            assertEquals(labels[i], tab.getText().toString());
            assertEquals(icons[i], shadowOf(tab.getCompoundDrawables()[1]).getCreatedFromResId());
        }
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals(0, activity.binding.viewpager.getCurrentItem());
    }

    @Test
    public void backOnAnotherTabSelectsHomeThenLeaves() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.binding.tabs.getTabAt(3).select();
        activity.onBackPressed();
        assertEquals(0, activity.binding.tabs.getSelectedTabPosition());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
