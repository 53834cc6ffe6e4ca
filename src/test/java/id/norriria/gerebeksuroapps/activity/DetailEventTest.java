/*
 * Builds the event detail screen from an event JSON whose description each test supplies. One test
 * checks the Indonesian date line and the single map marker with its camera. The other checks that
 * the read-more button expands the description and then collapses it under its overlay again.
 */
package id.norriria.gerebeksuroapps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import id.norriria.gerebeksuroapps.Harness;
import id.norriria.gerebeksuroapps.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailEventTest {

    @BeforeClass
    public static void server() throws Exception {
        Harness.startServer();
    }

    private static DetailEvent open(String description) throws Exception {
        // "waktu" holds "2024-08-05 07:30:00", which should appear as "05 Agustus 2024 / 07:30".
        // Latitude and longitude arrive as strings.
        String event = "{\"id\":7,\"judul\":\"Malam Suro\",\"waktu\":\"2024-08-05 07:30:00\",\"deskripsi\":\"" + description
                + "\",\"lokasi\":\"Alun-alun\",\"latitude\":\"-7.5\",\"longitude\":\"111.25\",\"photo\":[]}";
        DetailEvent detail = Robolectric.buildActivity(DetailEvent.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailEvent.class).putExtra("data", event)).setup().get();
        Harness.settleFor(100);
        return detail;
    }

    @Test
    public void showsTheDateInIndonesianAndAMarkerAtTheEvent() throws Exception {
        DetailEvent detail = open("Kirab.");
        // The formatted date is the second text shown on the screen.
        assertEquals("05 Agustus 2024 / 07:30", Harness.texts(detail).get(1));
        TextView map = (TextView) detail.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        // The camera is centred on the marker's coordinates at zoom 15.0.
        assertEquals("Peta\n• Alun-alun (-7.50000, 111.25000)\nKamera: -7.50000, 111.25000 zoom 15.0", map.getText().toString());
    }

    @Test
    public void readMoreOpensTheDescriptionAndClosesItAgain() throws Exception {
        StringBuilder text = new StringBuilder();
        // The Java literal "\\n" puts a backslash-n into the JSON, which JSON decodes to a
        // newline. Twelve such lines make the text tall enough to be folded under the overlay.
        for (int i = 0; i < 12; i++) text.append("Arak-arakan pusaka diiringi gamelan.\\n");
        DetailEvent detail = open(text.toString());
        View overlay = detail.findViewById(R.id.overlayText);
        View layout = detail.findViewById(R.id.expandableLayout);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // While collapsed, the expandable layout is exactly as tall as the overlay.
        assertEquals(overlay.getHeight(), layout.getHeight());

        detail.findViewById(R.id.read_more).performClick();
        // Once expanded, the overlay is gone and the layout is more than twice its height. The
        // height may change over time, hence the settle.
        assertTrue(Harness.settle(() -> overlay.getVisibility() == View.GONE && layout.getHeight() > 2 * overlay.getHeight()));

        detail.findViewById(R.id.read_more).performClick();
        // On collapse the overlay is visible again at once, while the height only returns to the
        // overlay's after settling.
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertTrue(Harness.settle(() -> layout.getHeight() == overlay.getHeight()));
    }
}
