/*
 * Plays one YouTube video full screen, taking its id from the "id" intent extra. onCreate sets a
 * window with no title and no status bar, binds the layout and starts the player view's
 * initialization with this activity as listener. onInitializationSuccess then styles the player
 * and loads the video, while the parent class reaches the player view through
 * getYouTubePlayerProvider.
 */
package id.norriria.gerebeksuroapps.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.firebase.analytics.FirebaseAnalytics;

import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.databinding.YoutubeBinding;

public class Youtube extends YouTubeFailureRecoveryActivity {
    YoutubeBinding binding;
    private YouTubePlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window settings come before setContentView, since requesting a window feature after
        // content is added throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        binding = DataBindingUtil.setContentView(this, R.layout.youtube);

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Youtube");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Param.ITEM_NAME, bundle);

        binding.player.initialize("YOUR_YOUTUBE_API_KEY", this);

    }

    @Override
    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        return binding.player;
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        this.player = youTubePlayer;
        // With the custom-layout flag, the app, not the player, lays out its own views when the
        // player goes full screen.
        player.addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_CUSTOM_LAYOUT);
        Log.i("ID YOUTUBE","onInitializationSuccess: " + getIntent().getStringExtra("id"));
        // A restored player already holds its video and state, so loading happens only on a fresh
        // start; chromeless style hides all player controls.
        if (!wasRestored) {
            player.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);
            player.loadVideo(getIntent().getStringExtra("id"));
            player.play();
        }
    }
}
