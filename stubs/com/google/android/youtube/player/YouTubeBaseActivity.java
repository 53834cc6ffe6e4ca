// Stand-in for the YouTube player API's YouTubeBaseActivity (an outside service): an activity that can hold a
// YouTubePlayerView; the stand-in view needs nothing from it.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
