// Stand-in for the YouTube player API's YouTubePlayer (an outside service): the calls the app makes on a player.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    int FULLSCREEN_FLAG_CUSTOM_LAYOUT = 1;

    void addFullscreenControlFlag(int flag);

    void setPlayerStyle(PlayerStyle style);

    /**
     * Loads the video; play() starts it.
     */
    void loadVideo(String videoId);

    void play();

    enum PlayerStyle {
        DEFAULT, MINIMAL, CHROMELESS
    }

    /**
     * Something that can make a player, such as a YouTubePlayerView.
     */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
