package id.norriria.gerebeksuroapps;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import static org.robolectric.Shadows.shadowOf;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start example (not part of the normal test run): starts the stand-in API server, launches
 * MainActivity, or the activity that -Dstart.activity names (e.g. activity.Photos) with the extras
 * -Dstart.extras=key=value,key=value and the VIEW link -Dstart.uri, lets the network answer,
 * prints the texts on screen and writes target/start.png. See README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @BeforeClass
    public static void startServer() throws Exception {
        Harness.startServer();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        String name = System.getProperty("start.activity", "activity.MainActivity");
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "id.norriria.gerebeksuroapps." + name);
        String uri = System.getProperty("start.uri", "");
        if (!uri.isEmpty()) intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(uri));
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            if (pair.contains("=")) intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        Harness.settleFor(Long.getLong("start.wait", 3000));
        // A screen that hands over to another and closes (a link) is followed to that one.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (activity.isFinishing() && next != null && next.getComponent() != null) {
            type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            activity = Robolectric.buildActivity(type, next).setup().get();
            Harness.settleFor(1000);
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        for (String text : Harness.texts(activity)) System.out.println("  " + text);
        File png = new File("target/start.png");
        Harness.screenshot(activity, png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
