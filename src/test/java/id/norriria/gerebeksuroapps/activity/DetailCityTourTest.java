/*
 * Opens the city tour detail screen with a hand-built tour JSON holding two packages and three
 * destinations, whose images are served by the test server. One test reads the price the view
 * model derives. The other follows the map marker as the active destination card changes by tap or
 * by scroll, and checks that tapping the already active card opens the image viewer. The map
 * fragment's view here is a TextView listing the markers and then the camera, so markers()
 * compares text.
 */
package id.norriria.gerebeksuroapps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import id.norriria.gerebeksuroapps.Harness;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.helper.ImageViewer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DetailCityTourTest {

    @BeforeClass
    public static void server() throws Exception {
        Harness.startServer();
    }

    private static DetailCityTour open() throws Exception {
        String img = Harness.server.url() + "/img/";
        String tour = "{\"nama\":\"Tur Uji\",\"reservasi\":\"0800\",\"itenereri\":\"a\",\"fasilitas\":\"b\",\"paket\":["
                + "{\"nama\":\"Keluarga\",\"harga\":500000,\"jumlah_hari\":3,\"jumlah_orang\":4},"
                + "{\"nama\":\"Hemat\",\"harga\":150000,\"jumlah_hari\":1,\"jumlah_orang\":1}],\"destinasi\":["
                + "{\"nama\":\"Masjid\",\"image\":\"" + img + "d1.png\",\"lat\":-7.1,\"lng\":111.1},"
                + "{\"nama\":\"Telaga\",\"image\":\"" + img + "d2.png\",\"lat\":-7.2,\"lng\":111.2},"
                + "{\"nama\":\"Kebun\",\"image\":\"" + img + "d3.png\",\"lat\":-7.3,\"lng\":111.3}]}";
        DetailCityTour detail = Robolectric.buildActivity(DetailCityTour.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailCityTour.class).putExtra("data", tour)).setup().get();
        // Lets the screen run 100 ms of posted work before anything is read.
        Harness.settleFor(100);
        return detail;
    }

    private static String markers(DetailCityTour detail) {
        // The text lists the marker lines and then a line starting "Kamera". Cutting at "\nKamera"
        // keeps only the markers.
        String map = ((TextView) detail.getSupportFragmentManager().findFragmentById(R.id.map).getView()).getText().toString();
        return map.substring(0, map.indexOf("\nKamera"));
    }

    @Test
    public void priceIsTheFirstPackagesPerPerson() throws Exception {
        // Only the first package's harga is used, and the 4 people in that package do not divide
        // it: 500000 is formatted with a thousands comma and the "/orang" suffix, giving "Rp
        // 500,000/orang".
        assertEquals("Rp 500,000/orang", open().viewModel.getPrice());
    }

    @Test
    public void theMarkerFollowsTheActiveDestinationWhoseImageOpensTheViewer() throws Exception {
        DetailCityTour detail = open();
        RecyclerView cards = detail.binding.recyclerImage;
        // Destination 0 starts active. Its coordinates are printed with five decimals, so -7.1
        // becomes -7.10000.
        assertEquals("Peta\n• Masjid (-7.10000, 111.10000)", markers(detail));

        // A tap on the next card slides it in; its destination takes the map.
        cards.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image).performClick();
        assertTrue(Harness.settle(() -> markers(detail).equals("Peta\n• Telaga (-7.20000, 111.20000)")));
        // A second tap on the card that is now active opens the viewer instead of sliding, and the
        // viewer gets that destination's own image.
        cards.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image).performClick();
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImageViewer.class.getName(), viewer.getComponent().getClassName());
        assertTrue(viewer.getStringExtra("image").endsWith("/img/d2.png"));

        // Scrolling alone, with no tap, also hands the map to the card it brings in.
        cards.smoothScrollToPosition(2);
        assertTrue(Harness.settle(() -> markers(detail).equals("Peta\n• Kebun (-7.30000, 111.30000)")));
    }
}
