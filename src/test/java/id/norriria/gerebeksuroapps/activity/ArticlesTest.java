/*
 * Drives the article screens under Robolectric against the harness server, which is started once
 * per class. The first test follows the home screen's more button to the list. From there a card
 * opens the detail, the detail image opens the image viewer, and the list's footer button opens an
 * external page. The second test checks the text that the share buttons hand to the chooser, both
 * on a list card and on the detail screen. Robolectric does not launch activities by itself, so
 * each screen is built by hand from the intent its predecessor's shadow recorded, and the steps
 * must run in the order shown.
 */
package id.norriria.gerebeksuroapps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import id.norriria.gerebeksuroapps.Harness;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.helper.ImageViewer;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {
    /**
     * The full description expected on the first article. Its first 25 characters are "Persiapan
     * Pawai Karnaval ", with the trailing space, and these are what the card and share texts keep.
     */
    private static final String DESC = "Persiapan Pawai Karnaval Malam Budaya memasuki tahap akhir. Lebih dari tiga puluh kendaraan hias "
            + "bercahaya sudah dirakit di halaman balai kota dan akan diuji coba pada gladi bersih.";
    private static final String URL = "https://example.com/berita/karnaval-malam-budaya-siap-digelar";

    @BeforeClass
    public static void server() throws Exception {
        Harness.startServer();
    }

    @Test
    public void homeMoreListsArticlesAndACardOpensItsDetail() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The button is clicked only once it reports a click listener, so the intent read below
        // comes from that listener.
        assertTrue(Harness.settle(() -> main.findViewById(R.id.btn_more_article).hasOnClickListeners()));
        main.findViewById(R.id.btn_more_article).performClick();
        // The intent that the home screen recorded becomes the launch intent of a freshly built
        // Articles activity.
        Articles articles = Robolectric.buildActivity(Articles.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = articles.findViewById(R.id.recyclerArticle);
        assertTrue(Harness.settle(() -> list.getChildCount() > 0));

        // The card's started intent carries the article as a JSON string under "data". Its
        // "tanggal" field is the date the card must show.
        list.getChildAt(0).performClick();
        Intent open = shadowOf(articles).getNextStartedActivity();
        String date = new JSONObject(open.getStringExtra("data")).getString("tanggal");
        // The card shows the 25-character cut followed by "...": "Persiapan Pawai Karnaval " plus
        // "..." gives "Persiapan Pawai Karnaval ...".
        assertEquals(Arrays.asList(date, "Persiapan Pawai Karnaval ..."), Harness.texts(list.getChildAt(0)));
        DetailArticle detail = Robolectric.buildActivity(DetailArticle.class, open).setup().get();
        assertEquals(date, detail.binding.tanggal.getText().toString());
        assertEquals(DESC, detail.binding.caption.getText().toString());
        detail.binding.imageArticle.performClick();
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImageViewer.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives the image as a full URL built on the test server's base URL.
        assertEquals(Harness.server.url() + "/img/article4.png", viewer.getStringExtra("image"));

        // The footer button uses ACTION_VIEW, and the custom-tabs session extra shows the page is
        // opened as a custom tab.
        articles.findViewById(R.id.btnMoreArticle).performClick();
        Intent more = shadowOf(articles).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://www.instagram.com/festival_account/", more.getDataString());
        assertTrue(more.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void sharesCutTheTextAt25Characters() throws Exception {
        // Built without an intent, so the list is loaded by the activity itself.
        Articles articles = Robolectric.buildActivity(Articles.class).setup().get();
        RecyclerView list = articles.findViewById(R.id.recyclerArticle);
        assertTrue(Harness.settle(() -> list.getChildCount() > 0));
        list.getChildAt(0).findViewById(R.id.btn_share).performClick();
        // A list card cuts the description at 25 characters without adding "...", then appends a
        // newline, the fixed phrase and the article URL.
        assertEquals("Persiapan Pawai Karnaval \nSelengkapnya ada di sini " + URL, shared(articles));

        // The detail screen is built from raw JSON holding only "desc" and "url". A long
        // description gets "..." after the cut, while a description shorter than 25 characters is
        // shared whole, with no ellipsis.
        String article = "{\"desc\":\"" + DESC + "\",\"url\":\"" + URL + "\"}";
        assertEquals("Persiapan Pawai Karnaval ...\nSelengkapnya ada di sini " + URL, sharedFromDetail(article));
        String shortOne = "{\"desc\":\"Kirab pusaka dibuka\",\"url\":\"" + URL + "\"}";
        assertEquals("Kirab pusaka dibuka\nSelengkapnya ada di sini " + URL, sharedFromDetail(shortOne));
    }

    /**
     * Taps share on a detail screen built from the given JSON and returns the text it shared.
     */
    private static String sharedFromDetail(String article) {
        DetailArticle detail = Robolectric.buildActivity(DetailArticle.class, new Intent().putExtra("data", article)).setup().get();
        detail.binding.btnShare.performClick();
        return shared(detail);
    }

    /**
     * Both share paths wrap an ACTION_SEND intent in a chooser. The inner intent, under
     * EXTRA_INTENT, must carry the fixed subject, and its EXTRA_TEXT is returned.
     */
    private static String shared(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Grebeg Suro Apps 2018", send.getStringExtra(Intent.EXTRA_SUBJECT));
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }
}
