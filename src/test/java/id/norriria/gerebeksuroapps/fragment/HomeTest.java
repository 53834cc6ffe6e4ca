/*
 * Tests the home screen of MainActivity against the shared server. It checks the screen's texts
 * and the screens its buttons and cards open, the order of the upcoming event strip, the festival
 * and live countdowns, and a popup shown on the first three loads only. start() grants
 * permissions, builds the activity, finds Home and waits for its first load. Tests then drive the
 * device clock with advanceTo(), using until() to learn how far a server date lies ahead. The
 * field advanced carries the total clock shift between advanceTo calls within one test.
 */
package id.norriria.gerebeksuroapps.fragment;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import id.norriria.gerebeksuroapps.Harness;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.activity.Articles;
import id.norriria.gerebeksuroapps.activity.DetailArticle;
import id.norriria.gerebeksuroapps.activity.DetailEvent;
import id.norriria.gerebeksuroapps.activity.DeveloperPage;
import id.norriria.gerebeksuroapps.activity.MainActivity;
import id.norriria.gerebeksuroapps.activity.Videos;
import id.norriria.gerebeksuroapps.activity.Youtube;
import id.norriria.gerebeksuroapps.model.EventModel;
import id.norriria.gerebeksuroapps.viewmodel.HomeViewModel;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The article title as the server gives it, trailing space included; the card shows it
     * followed by "..." and the share text follows it with a line break.
     */
    private static final String ARTICLE = "Persiapan Pawai Karnaval ";

    private MainActivity activity;
    private Home home;
    /**
     * Milliseconds the clock has been moved so far in this test; it starts at 0, as JUnit makes a
     * new instance for each test.
     */
    private long advanced;

    @BeforeClass
    public static void server() throws Exception {
        Harness.startServer();
    }

    @Before
    public void start() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof Home) home = (Home) fragment;
        }
        loaded(null);
    }

    @Test
    public void homeShowsTheFestivalAndOpensItsParts() throws Exception {
        List<String> texts = Harness.texts(home.getView());
        HomeViewModel vm = home.viewModel;
        assertTrue(texts.contains("Days Left"));
        assertTrue(texts.contains(ARTICLE + "..."));
        assertTrue(texts.contains("Teaser Festival Suro Tahun Ini"));
        assertTrue(texts.contains("Siaran Langsung Pentas Reog Malam Suro"));
        // The live countdown must read one or two days plus hh:mm:ss; on failure, the message
        // shows the actual text.
        assertTrue(vm.getLiveCountdown(), vm.getLiveCountdown().matches("[12] Hari \\d\\d:\\d\\d:\\d\\d"));

        assertEquals(3L, (long) event(opened(card(0), DetailEvent.class)).getId());
        // No screen class is checked, because the share button starts a wrapping intent; the share
        // intent itself sits in that intent's EXTRA_INTENT.
        Intent share = opened(home.binding.btnShare, null).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(ARTICLE + "\nSelengkapnya ada di sini https://example.com/berita/karnaval-malam-budaya-siap-digelar",
                share.getStringExtra(Intent.EXTRA_TEXT));
        opened(home.binding.cardArticle, DetailArticle.class);
        opened(home.binding.btnMoreArticle, Articles.class);
        assertEquals("teaserSuro1", opened(home.binding.btnPlay, Youtube.class).getStringExtra("id"));
        assertEquals("teaserSuro1", opened(home.binding.btnVideoTeaser, Youtube.class).getStringExtra("id"));
        opened(home.binding.btnMoreVideo, Videos.class);
        assertTrue(home.binding.toolbar.getMenu().findItem(R.id.action_dev).isVisible());
        shadowOf(activity).clickMenuItem(R.id.action_dev);
        assertEquals(DeveloperPage.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        home.binding.btnMoreEvent.performClick();
        // The more-events button switches the main pager to page 1, the events tab.
        assertEquals(1, activity.binding.viewpager.getCurrentItem());
    }

    @Test
    public void upcomingEventsStartWithTheNextOneAndPastOnesGoLast() throws Exception {
        RecyclerView strip = home.binding.upcomingEventRecycler;
        // Card 0 is the nearest event ahead, two or three days off; each card's second text is its
        // countdown.
        assertTrue(Harness.texts(card(0)).get(1).matches("[23] Days Left"));
        strip.scrollToPosition(4);
        // Scrolling does not lay out at once, so the test waits for the holder at position 4
        // before reading it.
        assertTrue(Harness.settle(() -> strip.findViewHolderForAdapterPosition(4) != null));
        assertEquals("Sedang berlangsung", Harness.texts(card(4)).get(1));
        // Past events come last: card 4 holds id 2 and card 3 holds id 1.
        assertEquals(2L, (long) event(opened(card(4), DetailEvent.class)).getId());
        assertEquals(1L, (long) event(opened(card(3), DetailEvent.class)).getId());
    }

    @Test
    public void festivalCountdownShowsTheLargestUnitLeft() throws Exception {
        long left = until("count_down");
        // Times before the festival date, paired with the text each must end with. 36 hours gives
        // 1 Day, 90 minutes gives 1 Hour and 150 seconds gives 2 Minutes. 30 seconds gives a count
        // of seconds whose number is not checked.
        long[] before = {36 * 3600000L, 90 * 60000L, 150000L, 30000L};
        String[] shown = {"1 Day Left", "1 Hour Left", "2 Minutes Left", " Seconds Left"};
        for (int i = 0; i < before.length; i++) {
            advanceTo(left, before[i]);
            String text = home.viewModel.getCount() + " " + home.viewModel.getMore();
            assertTrue(text, text.endsWith(shown[i]));
        }
        assertTrue(Harness.texts(home.getView()).contains("Seconds Left"));
        // One second past the date ends the countdown, and its seconds label leaves the screen.
        advanceTo(left, -1000);
        assertTrue(home.viewModel.isCountEnd());
        assertFalse(Harness.texts(home.getView()).contains("Seconds Left"));
    }

    @Test
    public void liveCountsDownThenOpensThePlayer() throws Exception {
        long left = until("youtube_live.tanggal_tayang");
        home.binding.liveStreaming.performClick();
        // Before the live date, a tap starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        advanceTo(left, 90 * 60000L);
        assertTrue(home.viewModel.getLiveCountdown(), home.viewModel.getLiveCountdown().matches("01:\\d\\d:\\d\\d"));
        advanceTo(left, -1000);
        assertEquals("Live Now", home.viewModel.getLiveCountdown());
        assertEquals("liveReogSu1", opened(home.binding.liveStreaming, Youtube.class).getStringExtra("id"));
    }

    @Test
    public void popupShowsOnTheFirstThreeLoadsOnly() throws Exception {
        for (int load = 1; load <= 4; load++) {
            if (load > 1) {
                HomeViewModel before = home.viewModel;
                activity.binding.viewpager.setCurrentItem(3, false);
                activity.binding.viewpager.setCurrentItem(0, false);
                // Leaving for page 3 and coming back to 0 makes Home load again; loaded waits for
                // a view model other than the previous one.
                loaded(before);
            }
            assertEquals("load " + load, load <= 3, home.viewModel.isPopUp());
            // The popup card repeats the festival countdown, which stays in the header.
            assertEquals("load " + load, load <= 3 ? 2 : 1, Collections.frequency(Harness.texts(home.getView()), "Days Left"));
        }
    }

    /** Waits until Home has shown a load newer than the one with the given view model. */
    private void loaded(final HomeViewModel before) throws Exception {
        // A new view model alone is not enough: both texts must be set before the tests read them.
        assertTrue(Harness.settle(() -> home.viewModel != before && home.viewModel.getLiveCountdown() != null
                && home.viewModel.getMore() != null));
    }

    private View card(int position) {
        return home.binding.upcomingEventRecycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private Intent opened(View view, Class<?> screen) {
        view.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // A null screen skips the check, for clicks whose intent is not a plain screen start.
        if (screen != null) assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static EventModel.Datum event(Intent intent) {
        // The data extra holds the event as JSON, read back into the model to compare ids.
        return new Gson().fromJson(intent.getStringExtra("data"), EventModel.Datum.class);
    }

    /** Milliseconds from now to a date of the server's /site/home answer (a path of member names). */
    private static long until(String path) throws Exception {
        // Fetches the home answer straight from the shared server, outside the app, to read the
        // dates the screen counts toward.
        String body = new OkHttpClient().newCall(new Request.Builder().url(Harness.server.url() + "/site/home").build())
                .execute().body().string();
        JsonObject object = new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("data");
        String[] names = path.split("\\.");
        // Walks nested objects for all names but the last, so "youtube_live.tanggal_tayang" reads
        // data.youtube_live.tanggal_tayang.
        for (int i = 0; i < names.length - 1; i++) object = object.getAsJsonObject(names[i]);
        String date = object.get(names[names.length - 1]).getAsString();
        // Parsed in the JVM's default time zone; the result is negative once the date has passed.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime() - System.currentTimeMillis();
    }

    /** Moves the device clock on, in one step, to the given time before a date that was left ahead. */
    private void advanceTo(long left, long before) {
        // With 100 hours left, a first call for 36 hours before steps 64 hours. A next call for
        // 1.5 hours before steps 34.5 more, landing 1.5 hours before the date.
        long step = left - before - advanced;
        advanced += step;
        ShadowSystemClock.advanceBy(Duration.ofMillis(step));
        // Idling runs the ticks due at the new time, so the view model shows the updated
        // countdown.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
