/*
 * Drives MainActivity under Robolectric against the shared test server. It checks the tab bar,
 * back handling, deep links to an event or an order, the deeplink extra, the permission request,
 * and that the popup cache entries are gone after destroy. The server is started once per class.
 * Each test then grants the three permissions, and the permission test revokes CAMERA itself.
 * Deep-link tests build the activity from a VIEW intent through open and then inspect the started
 * intent, the latest toast or the latest dialog.
 */
package id.norriria.gerebeksuroapps.activity;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.bratedor.objectcache.CacheManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import id.norriria.gerebeksuroapps.Harness;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.application.MainApplication;
import id.norriria.gerebeksuroapps.model.EventModel;
import id.norriria.gerebeksuroapps.model.HistoryModel;


import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Closeable;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The permission test compares the request against this array with assertArrayEquals, so its
     * order must match the order the activity asks in.
     */
    private static final String[] PERMS = {CAMERA, WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE};

    @BeforeClass
    public static void server() throws Exception {
        // Runs once before any test method; the link, popup and order tests read their data from
        // this server.
        Harness.startServer();
    }

    /** Permissions granted, so their request starts no screen of its own. */
    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
    }

    @Test
    public void startsOnHomeWithFiveLabelledTabs() {
        // setup() runs create, start and resume, so the tabs exist and are laid out before they
        // are read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.binding.tabs;
        String[] labels = {"Home", "Events", "Tikcets", "City Tour", "Merc"};
        int[] icons = {R.drawable.ic_home, R.drawable.ic_event, R.drawable.ic_ticket, R.drawable.ic_city_tour, R.drawable.ic_product};
        assertEquals(5, tabs.getTabCount());
        for (int i = 0; i < 5; i++) {
            // Each tab uses a custom TextView; its icon is the top compound drawable, index 1 of
            // the left, top, right, bottom array.
            TextView tab = (TextView) tabs.getTabAt(i).getCustomView();
            assertEquals(labels[i], tab.getText().toString());
            // getCreatedFromResId ties the drawable back to its resource, so a swapped icon fails
            // here even when the label is right.
            assertEquals(icons[i], shadowOf(tab.getCompoundDrawables()[1]).getCreatedFromResId());
        }
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals(0, activity.binding.viewpager.getCurrentItem());
    }

    @Test
    public void backOnAnotherTabSelectsHomeThenLeaves() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A tab other than Home makes the first back press switch tabs instead of leaving.
        activity.binding.tabs.getTabAt(3).select();
        activity.onBackPressed();
        assertEquals(0, activity.binding.tabs.getSelectedTabPosition());
        // The first press was used up by returning to Home, so only the second one finishes the
        // activity.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eventLinkOpensTheFetchedEvent() throws Exception {
        // The link has the path event/<segment>/<id>; the test passes x as the middle segment and
        // 3 as the event id fetched from the server.
        MainActivity activity = open("gerebeksuro://event/x/3");
        Intent next = Harness.started(activity);
        assertEquals(DetailEvent.class.getName(), next.getComponent().getClassName());
        // The event travels as JSON in the data extra. Parsing it back and reading the id shows
        // the fetched event is what gets passed on.
        assertEquals(3L, (long) new Gson().fromJson(next.getStringExtra("data"), EventModel.Datum.class).getId());
        // The link screen finishes itself once it has handed off to the detail screen.
        assertTrue(activity.isFinishing());
        DetailEvent detail = Robolectric.buildActivity(DetailEvent.class, next).setup().get();
        // Building DetailEvent from the same intent shows the extra carries enough to render the
        // event's title.
        assertTrue(Harness.texts(detail).contains("Pawai Karnaval Malam Budaya"));
    }

    @Test
    public void unknownEventShowsTheServersMessageAndStays() throws Exception {
        MainActivity activity = open("gerebeksuro://event/x/99");
        // The server has no event 99 and answers with a message, which the app shows as a toast
        // once the asynchronous call returns.
        assertTrue(Harness.settle(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("Event tidak ditemukan", ShadowToast.getTextOfLatestToast());
        // The loading dialog must be closed on failure, and since no activity starts, the user
        // stays on the tabs.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void historyLinkOpensTheFetchedOrder() throws Exception {
        // The order must exist on the server first, so the link uses its generated id rather than
        // a fixed number.
        String id = placeOrder();
        MainActivity activity = open("gerebeksuro://history/x/" + id);
        Intent next = Harness.started(activity);
        assertEquals(HistoryDetail.class.getName(), next.getComponent().getClassName());
        HistoryModel.Datum order = new Gson().fromJson(next.getStringExtra("data"), HistoryModel.Datum.class);
        assertEquals(id, String.valueOf(order.getId()));
        assertTrue(activity.isFinishing());
        HistoryDetail detail = Robolectric.buildActivity(HistoryDetail.class, next).setup().get();
        // The order was placed for the first ticket package, which the detail screen is expected
        // to show as Platinum.
        assertTrue(Harness.texts(detail).contains("Platinum"));
    }

    @Test
    public void errorStatusOnEitherLinkShowsTheErrorAndBackLeaves() throws Exception {
        // try-with-resources closes the returned handle at the end of the block, so the 500
        // answers are scoped to this test.
        try (Closeable failing = Harness.answering(500)) {
            for (String link : new String[]{"gerebeksuro://event/x/3", "gerebeksuro://history/x/1"}) {
                // The toast shadow keeps the latest toast across passes, so it is cleared first;
                // otherwise the second link would pass on the first link's toast.
                ShadowToast.reset();
                MainActivity activity = open(link);
                assertTrue(Harness.settle(() -> ShadowToast.getTextOfLatestToast() != null));
                // Here the toast carries the HTTP status text rather than a message from the
                // server body.
                assertEquals("HTTP 500 Server Error", ShadowToast.getTextOfLatestToast());
                assertFalse(ShadowDialog.getLatestDialog().isShowing());
                assertNull(Harness.next(activity));
                // With no hand-off the activity stays open on Home, so one back press finishes it.
                activity.onBackPressed();
                assertTrue(activity.isFinishing());
            }
        }
    }

    @Test
    public void linkOfAnotherFormStartsOnTheTabs() {
        // Neither link has the three-segment path used above: one has only an id segment, the
        // other is an opaque URI with no path. Both leave the normal tab screen.
        for (String link : new String[]{"gerebeksuro://event/3", "gerebeksuro:event"}) {
            MainActivity activity = open(link);
            assertEquals(5, activity.binding.tabs.getTabCount());
            assertEquals(0, activity.binding.tabs.getSelectedTabPosition());
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void deeplinkExtraIsPassedOnAndTheScreenCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("deeplink", "gerebeksuro://event/x/3");
        // Only create() runs, and the hand-off is already visible afterwards, so it happens during
        // onCreate.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).create().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The extra is resent as a VIEW intent with the link as its data, the same form the
        // deep-link tests open with.
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("gerebeksuro://event/x/3", next.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void asksForMissingPermissionsAndSendsAPermanentDenialToSettings() {
        // Only CAMERA is revoked, yet the request checked below holds all three, so the activity
        // asks for the whole set when one is missing.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(CAMERA);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(PERMS, request.requestedPermissions);

        // The system may still ask again: no dialog. It no longer asks: the settings dialog.
        int[] denied = {PackageManager.PERMISSION_DENIED};
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        // Using the request's own code makes the result reach the activity's handler as though the
        // system had answered.
        activity.onRequestPermissionsResult(request.requestCode, new String[]{CAMERA}, denied);
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, false);
        activity.onRequestPermissionsResult(request.requestCode, new String[]{CAMERA}, denied);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // With CAMERA granted again, a fresh activity makes no request at all.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        MainActivity granted = Robolectric.buildActivity(MainActivity.class).create().get();
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }

    @Test
    public void leavingRemovesThePopupEntries() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final CacheManager cache = MainApplication.getCacheManager();
        // The popup entries appear only after an asynchronous load, so the test waits for
        // countPopup before checking both keys.
        assertTrue(Harness.settle(() -> cache.exists("countPopup")));
        assertTrue(cache.exists("popup"));
        // Only the full walk down to destroy is checked here, not which step removes the entries.
        controller.pause().stop().destroy();
        assertFalse(cache.exists("popup"));
        assertFalse(cache.exists("countPopup"));
    }

    private static MainActivity open(String link) {
        // setup() runs the whole start sequence, so the link has been handled by the time the
        // activity is returned.
        return Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
    }

    /** Signs a member in and orders one ticket of the first package on its first date, on the server. */
    private static String placeOrder() throws IOException {
        // The ticket list is read straight from the server through Harness.call, bypassing the
        // app; its first ticket and that ticket's first schedule date are used.
        JsonObject ticket = Harness.call("/ticket/getdata", null).getAsJsonArray("data").get(0).getAsJsonObject();
        String date = ticket.getAsJsonArray("data_schedule").get(0).getAsJsonObject().get("tanggal").getAsString();
        // The login reply supplies the member id that checkout needs.
        String member = Harness.call("/member/login", "{\"google_id\":\"link\",\"nama\":\"Sari\",\"email\":\"sari@example.com\"}")
                .getAsJsonObject("data").get("id").getAsString();
        // The body is built by string concatenation, with the ticket id inserted as its raw JSON
        // element; the order id comes back as a string, ready for the link.
        return Harness.call("/order/checkout", "{\"member_id\":" + member + ",\"ticket_id\":" + ticket.get("id")
                + ",\"tanggal\":\"" + date + "\",\"quantity\":1,\"comment\":\"-\"}").getAsJsonObject("data").get("id").getAsString();
    }
}
