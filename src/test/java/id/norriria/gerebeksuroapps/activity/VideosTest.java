/*
 * Checks the video list reached from the home screen's more-videos button, and the full-screen
 * YouTube player it starts. The list, the live-stream header and its countdown come from the test
 * server. The player test builds Youtube directly from an intent with an id extra and checks how
 * it reports initialisation failures.
 */
package id.norriria.gerebeksuroapps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;

import com.google.android.youtube.player.YouTubeInitializationResult;

import id.norriria.gerebeksuroapps.Harness;
import id.norriria.gerebeksuroapps.R;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    @BeforeClass
    public static void server() throws Exception {
        Harness.startServer();
    }

    @Test
    public void homeVideosPlayTheTappedVideoFullScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_more_video).performClick();
        // Videos is built from the intent the home button started, so the button's extras are part
        // of what is tested.
        Videos videos = Robolectric.buildActivity(Videos.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = videos.findViewById(R.id.recycler_video);
        // The list and the countdown load asynchronously, so the wait covers both.
        assertTrue(Harness.settle(() -> list.getChildCount() > 1 && videos.viewModel.getLiveCountdown() != null));
        List<String> header = Harness.texts(videos.findViewById(R.id.live_streaming));
        assertEquals("Siaran Langsung Pentas Reog Malam Suro", header.get(1));
        // In the test data the stream is one or two days away, shown as days and then hh:mm:ss;
        // the header text doubles as the failure message.
        assertTrue(header.get(2), header.get(2).matches("[12] Hari \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("Babak Penyisihan Festival Reog", Harness.texts(list.getChildAt(1)).get(0));

        // Tapping child 1 passes its video id to the player in the id extra.
        list.getChildAt(1).performClick();
        Intent play = shadowOf(videos).getNextStartedActivity();
        assertEquals("reogSisih01", play.getStringExtra("id"));
        Youtube player = Robolectric.buildActivity(Youtube.class, play).setup().get();
        assertEquals("reogSisih01", player.binding.player.getVideoId());
        assertTrue(player.binding.player.isPlaying());
        // The full-screen flag is tested with a bit mask because other window flags may be set as
        // well.
        assertTrue((player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void playerThatCannotStartTellsTheUserAndStartsAgainOnReturn() {
        Youtube player = Robolectric.buildActivity(Youtube.class, new Intent().putExtra("id", "kirabPusak1")).setup().get();
        // INTERNAL_ERROR is reported in a toast that names the result, while SERVICE_MISSING is
        // shown as an alert dialog.
        player.onInitializationFailure(player.binding.player, YouTubeInitializationResult.INTERNAL_ERROR);
        assertEquals("Pemutar video tidak dapat dijalankan: INTERNAL_ERROR", ShadowToast.getTextOfLatestToast());
        player.onInitializationFailure(player.binding.player, YouTubeInitializationResult.SERVICE_MISSING);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // The intent is replaced before the result arrives, so the assertions show the player
        // reads the id again on return and starts the new video.
        player.setIntent(new Intent().putExtra("id", "dadakMerak1"));
        shadowOf(player).callOnActivityResult(1, Activity.RESULT_OK, null);
        assertEquals("dadakMerak1", player.binding.player.getVideoId());
        assertTrue(player.binding.player.isPlaying());
    }
}
