/*
 * Checks that the home screen's developer menu item starts the developer page, and that the page
 * shows its three texts in order. The page is built from the very intent the menu started, so the
 * target class is asserted first.
 */
package id.norriria.gerebeksuroapps.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import id.norriria.gerebeksuroapps.Harness;
import id.norriria.gerebeksuroapps.R;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeveloperPageTest {

    @BeforeClass
    public static void server() throws Exception {
        Harness.startServer();
    }

    @Test
    public void homeMenuOpensTheDeveloperPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // clickMenuItem fires the options-menu item directly, without opening the menu.
        shadowOf(main).clickMenuItem(R.id.action_dev);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(DeveloperPage.class.getName(), open.getComponent().getClassName());
        DeveloperPage page = Robolectric.buildActivity(DeveloperPage.class, open).setup().get();
        assertEquals(Arrays.asList("Gerebeg Suro", "Dikembangkan oleh", "Tim Pengembang Aplikasi"), Harness.texts(page));
    }
}
