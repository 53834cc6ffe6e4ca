/*
 * Tests the events tab: which event the header shows, its countdown text, the order of the list
 * below it, and how countdowns stop. The first test runs against the shared server, from the main
 * screen through the detail screen and the image viewer. The others host the fragment alone via
 * show(), which starts a MockWebServer fed with events that event() and list() build at offsets
 * from now. That server is kept in the static api, so a later refresh can be queued on it and
 * stop() can shut it after each test. titles() reads the row titles in adapter order.
 */
package id.norriria.gerebeksuroapps.fragment;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import id.norriria.gerebeksuroapps.Harness;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.activity.DetailEvent;
import id.norriria.gerebeksuroapps.databinding.UpcomingEventLayoutBinding;
import id.norriria.gerebeksuroapps.activity.MainActivity;
import id.norriria.gerebeksuroapps.helper.ImageViewer;
import id.norriria.gerebeksuroapps.viewmodel.UpcomingEventViewModel;

import java.io.Closeable;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EventsTest {
    /**
     * One hour in milliseconds, the unit for event offsets from now.
     */
    private static final long HOUR = 3600000L;
    /**
     * Set by each show() call and null until the first one, so stop() skips a test run before any
     * show().
     */
    private static MockWebServer api;

    @BeforeClass
    public static void server() throws Exception {
        Harness.startServer();
    }

    @Test
    public void eventsTabOpensAnEventAndItsPhotoInTheImageViewer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.tabs.getTabAt(1).select();
        Events events = (Events) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Events).findFirst().get();
        RecyclerView list = events.binding.upcomingEventRecycler;
        assertTrue(Harness.settle(() -> list.getAdapter() != null));
        // The server has two past events, then three ahead: the header takes the first ahead.
        assertEquals("Pawai Karnaval Malam Budaya", events.viewModel.getTitle());
        assertTrue(events.viewModel.getCountDown().endsWith(" Days Left"));
        assertEquals(asList("Festival Reog - Malam Final", "Larung Sesaji Telaga Sari",
                "Kirab Pusaka Keliling Kota", "Festival Reog - Babak Penyisihan"), titles(list));

        RecyclerView.Adapter<?> before = list.getAdapter();
        Harness.pull(events.binding.refresh);
        assertTrue(Harness.settle(() -> list.getAdapter() != before && !events.binding.refresh.isRefreshing()));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent card = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailEvent.class.getName(), card.getComponent().getClassName());
        // The card passes its event as JSON in the data extra, with the title under judul.
        assertTrue(card.getStringExtra("data").contains("\"judul\":\"Festival Reog - Malam Final\""));
        // The header button opens the header's event, not the tapped card's.
        events.binding.btnUpcomingEvent.performClick();
        DetailEvent detail = Robolectric.buildActivity(DetailEvent.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Pawai Karnaval Malam Budaya", Harness.texts(detail).get(0));

        RecyclerView photos = detail.findViewById(R.id.recycler_image);
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        Intent photo = shadowOf(detail).getNextStartedActivity();
        assertTrue(photo.getStringExtra("image").endsWith("/img/event3a.png"));
        ImageViewer viewer = Robolectric.buildActivity(ImageViewer.class, photo).setup().get();
        ImageView image = viewer.findViewById(R.id.image);
        assertTrue(Harness.settle(() -> image.getDrawable() != null));
        shadowOf(viewer).clickMenuItem(R.id.close);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void headerTakesTheFirstEventAheadWithItsLargestUnitLeft() throws Exception {
        // Offsets of minus one hour, plus 1.5 hours and plus 50 hours. The header takes the
        // nearest event ahead, and its 90 minutes truncate to 1 hour. The list keeps the later
        // event ahead, then the past one.
        Events events = show(event("Lalu", -HOUR), event("Segera", 90 * 60000L), event("Nanti", 50 * HOUR));
        assertEquals("Segera", events.viewModel.getTitle());
        assertEquals("1 Hour Left", events.viewModel.getCountDown());
        assertEquals(asList("Nanti", "Lalu"), titles(events.binding.upcomingEventRecycler));
    }

    @Test
    public void withEveryEventPastTheHeaderShowsTheLastOneAsRunning() throws Exception {
        // With both events past, the header shows the later one, and the list keeps both in the
        // given order.
        Events events = show(event("Pertama", -48 * HOUR), event("Kedua", -HOUR));
        assertEquals("Kedua", events.viewModel.getTitle());
        assertEquals("Sedang berlangsung", events.viewModel.getCountDown());
        assertEquals(asList("Pertama", "Kedua"), titles(events.binding.upcomingEventRecycler));
    }

    @Test
    public void aRefreshedHeaderCountsDownAloneAndCountdownsStopWithTheirViews() throws Exception {
        Events events = show(event("Segera", 90 * 60000L), event("Nanti", 50 * HOUR));
        RecyclerView upcoming = events.binding.upcomingEventRecycler;
        // A row bound again stops the countdown of the event it showed before.
        RecyclerView.ViewHolder row = upcoming.findViewHolderForAdapterPosition(0);
        UpcomingEventViewModel rowBefore = DataBindingUtil.<UpcomingEventLayoutBinding>getBinding(row.itemView).getUpcoming();
        ((RecyclerView.Adapter) upcoming.getAdapter()).bindViewHolder(row, 0);
        // The dash is a marker: had the old row's countdown kept running, a later tick would
        // overwrite it.
        rowBefore.setCountDown("-");
        // Half a second on, a refresh brings another header, whose countdown alone is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Queued on the test's own server before the pull, so the refresh answers with one event,
        // Lusa, 50 hours ahead.
        api.enqueue(list(event("Lusa", 50 * HOUR)));
        Harness.pull(events.binding.refresh);
        assertTrue(Harness.settle(() -> "Lusa".equals(events.viewModel.getTitle())));
        // 50 hours is about 2.08 days, so the new header reads 2 Days Left once its countdown has
        // ticked in these 700 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals("2 Days Left", events.viewModel.getCountDown());
        assertEquals("-", rowBefore.getCountDown());
        // Without its view the header counts no more.
        events.getFragmentManager().beginTransaction().remove(events).commitNow();
        // The dash is set after removal; any later tick in the two seconds idled below would
        // replace it.
        events.viewModel.setCountDown("-");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("-", events.viewModel.getCountDown());
    }

    /**
     * Builds one event as JSON, always with id 1 and no photos. Its waktu is now plus fromNow,
     * formatted in the JVM's default time zone, so a negative offset gives a past event.
     */
    private static String event(String title, long fromNow) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + fromNow));
        return "{\"id\":1,\"judul\":\"" + title + "\",\"waktu\":\"" + time + "\",\"photo\":[]}";
    }

    /** The Events fragment on its own, fed the given events by a server of the test's own. */
    private static Events show(String... events) throws Exception {
        api = new MockWebServer();
        api.enqueue(list(events));
        api.start();
        // The Closeable from pointAt is held only while the fragment is created and its first list
        // arrives.
        try (Closeable back = Harness.pointAt(api)) {
            Events fragment = new Events();
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            assertTrue(Harness.settle(() -> fragment.binding.upcomingEventRecycler.getAdapter() != null));
            return fragment;
        }
    }

    private static MockResponse list(String... events) {
        // Wraps the events in the server's answer shape: status "1" with a data array, which is
        // empty when no events are given.
        return new MockResponse().setBody("{\"status\":\"1\",\"data\":[" + String.join(",", events) + "]}");
    }

    @After
    public void stop() throws Exception {
        // Runs after each test so the MockWebServer of show() does not outlive it.
        if (api != null) api.shutdown();
    }

    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling to each position and idling the main looper makes its view holder exist
            // before it is read; rows off screen would otherwise have none.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            out.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.title)).getText().toString());
        }
        // Scrolls back to the top so callers find position 0 laid out again.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        return out;
    }
}
