// Stand-in for the YouTube player API's YouTubePlayerView (an outside service): plays nothing; its player keeps
// the loaded video id and whether it plays, and the view shows both as text.
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * initialize fails with SERVICE_MISSING when no api key is given, and otherwise hands over the view's player.
 */
public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider {
    private final YouTubePlayer player = new Player();
    private String videoId;
    private boolean playing;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        render();
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (developerKey == null || developerKey.isEmpty()) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING);
        } else {
            listener.onInitializationSuccess(this, player, false);
        }
    }

    public String getVideoId() {
        return videoId;
    }

    public boolean isPlaying() {
        return playing;
    }

    private void render() {
        setText("Video: " + (videoId == null ? "-" : videoId) + "\n" + (playing ? "Sedang diputar" : "Siap"));
    }

    private class Player implements YouTubePlayer {
        /**
         * The stand-in has no fullscreen mode and no controls, so flags and styles change nothing.
         */
        @Override
        public void addFullscreenControlFlag(int flag) {
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
        }

        @Override
        public void loadVideo(String id) {
            videoId = id;
            playing = false;
            render();
        }

        @Override
        public void play() {
            playing = videoId != null;
            render();
        }
    }
}
