/*
 * Covers the order history list, the detail screen for each order status, and the payment
 * confirmation reached from a pending order. The first test creates a member and two orders on the
 * test server through Harness.call and marks the second one Paid. It then stores that member in
 * the cache manager and walks from the tickets tab to the history, the detail's QR code, the
 * enlarged code, and finally sign-out. The other tests build HistoryDetail from the ORDER template
 * with a status filled in, and use Harness.answering(500) to make the bank list or the proof
 * upload fail. QR images are decoded with ZXing to prove they encode the order's token_code.
 */
package id.norriria.gerebeksuroapps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import id.norriria.gerebeksuroapps.Harness;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.application.MainApplication;
import id.norriria.gerebeksuroapps.fragment.BuyTicket;
import id.norriria.gerebeksuroapps.helper.BarcodeViewer;
import id.norriria.gerebeksuroapps.helper.api.RetrofitApiSingleton;
import id.norriria.gerebeksuroapps.model.UserModel;

import java.awt.image.BufferedImage;
import java.io.Closeable;
import java.io.File;
import java.util.List;
import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * signIn is a field because it is set inside the fragment loop and read inside the settle
     * lambda, which may capture only effectively final locals.
     */
    private View signIn;
    /**
     * The "%s" takes the status. A quantity of 2 at 200000 makes the 400000 total the detail tests
     * expect, and date_post is the base of the payment deadline.
     */
    private static final String ORDER = "{\"id\":7,\"tiket_nama\":\"Gold\",\"tiket_harga\":200000,\"quantity\":2,"
            + "\"tanggal_nonton\":\"2019-09-03\",\"status\":\"%s\",\"date_post\":\"2019-08-31 22:10:00\",\"token_code\":\"GS7-ABC\"}";

    @BeforeClass
    public static void server() throws Exception {
        Harness.startServer();
    }

    @Test
    public void listsTheMembersOrdersAndShowsThePaidOneAsQr() throws Exception {
        // The login response's "data" object holds the member id used by the orders below.
        JsonObject member = Harness.call("/member/login", "{\"google_id\":\"g-history\",\"nama\":\"Budi Santoso\","
                + "\"email\":\"budi@example.com\",\"phone\":\"0811222333\"}").getAsJsonObject("data");
        // Takes the first schedule date of the third package in the server's ticket list.
        String date = Harness.call("/ticket/getdata", null).getAsJsonArray("data")
                .get(2).getAsJsonObject().getAsJsonArray("data_schedule").get(0).getAsJsonObject().get("tanggal").getAsString();
        String checkout = "{\"member_id\":\"" + member.get("id") + "\",\"ticket_id\":3,\"tanggal\":\"" + date
                + "\",\"quantity\":\"%d\",\"comment\":\"-\"}";
        // Two orders are placed, with quantities 1 and 2. Only the second is set to Paid through
        // the staff endpoint, so one card reads Paid and the other Pending.
        Harness.call("/order/checkout", String.format(checkout, 1));
        JsonObject paid = Harness.call("/order/checkout", String.format(checkout, 2)).getAsJsonObject("data");
        Harness.call("/staff/order?id=" + paid.get("id") + "&status=Paid", null);
        UserModel user = new UserModel();
        user.setId(member.get("id").getAsLong());
        user.setNama("Budi Santoso");
        user.setEmail("budi@example.com");
        user.setNoHP("0811222333");
        // The cached user and login flag are what make the home screen and History treat this
        // member as signed in.
        MainApplication.getCacheManager().put("user", user);
        MainApplication.getCacheManager().put("login", true);

        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 2 hosts the BuyTicket fragment with the history button. The 300 ms settle lets it
        // finish loading.
        main.binding.tabs.getTabAt(2).select();
        Harness.settleFor(300);
        main.findViewById(R.id.btnHistory).performClick();
        Intent toHistory = Harness.next(main);
        final History history = Robolectric.buildActivity(History.class, toHistory).setup().get();
        final RecyclerView list = history.binding.recyclerHistory;
        assertTrue(Harness.settle(() -> list.getChildCount() == 2));
        List<String> texts = Harness.texts(history);
        assertTrue(texts.contains("Budi Santoso"));
        assertTrue(texts.contains("budi@example.com\n0811222333"));
        // The later, paid order is the first card. Colours are compared as full ARGB ints against
        // each card's background.
        assertCard(list.getChildAt(0), "Paid", 0xff88b746);
        assertCard(list.getChildAt(1), "Pending", 0xffde3c3c);

        list.getChildAt(0).performClick();
        HistoryDetail detail = Robolectric.buildActivity(HistoryDetail.class, shadowOf(history).getNextStartedActivity()).setup().get();
        ImageView qr = detail.findViewById(R.id.qr_code);
        assertTrue(qr.isShown());
        // The small code on the detail decodes to the token_code that the checkout returned.
        assertEquals(paid.get("token_code").getAsString(), decode(((BitmapDrawable) qr.getDrawable()).getBitmap()));
        qr.performClick();
        BarcodeViewer viewer = Robolectric.buildActivity(BarcodeViewer.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        Bitmap big = ((BitmapDrawable) ((ImageView) viewer.findViewById(R.id.image)).getDrawable()).getBitmap();
        // The viewer redraws the same code 800 pixels wide.
        assertEquals(800, big.getWidth());
        assertEquals(paid.get("token_code").getAsString(), decode(big));

        // Menu item 1 signs out: History finishes itself and the cached login flag becomes false.
        shadowOf(history).clickMenuItem(1);
        assertTrue(history.isFinishing());
        assertEquals(false, MainApplication.getCacheManager().get("login", Boolean.class, Boolean.class));
        // History's result is passed back to the home screen on the intent that started it. The
        // BuyTicket fragment must then show its sign-in button.
        shadowOf(main).receiveResult(toHistory, shadowOf(history).getResultCode(), null);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BuyTicket) signIn = f.getView().findViewById(R.id.signInButton);
        }
        assertTrue(Harness.settle(() -> signIn.isShown()));
    }

    @Test
    public void detailShowsTheTextOfEachStatus() {
        // For each of these three statuses the detail shows its own text and the 2 × 200000 =
        // 400000 total. It shows no deadline, confirm button or QR code, and its status card takes
        // that status's colour.
        String[] statuses = {"On Process", "Checked In", "Cancelled"};
        String[] texts = {"Konfirmasi pembayaran Anda sedang diproses. Kami akan memeriksa bukti pembayaran Anda secepatnya.",
                "Tiket sudah ditukarkan (Checked In). Terima kasih dan selamat menikmati acara.", "Pesanan ini telah dibatalkan."};
        int[] colours = {0xffe6b319, 0xff4591f0, 0xffaeaeae};
        for (int i = 0; i < statuses.length; i++) {
            HistoryDetail detail = detail(statuses[i]);
            List<String> shown = Harness.texts(detail);
            assertTrue(shown.contains(texts[i]));
            assertTrue(shown.contains("Rp 400,000"));
            assertFalse(shown.contains("Batas waktu pembayaran"));
            assertFalse(detail.findViewById(R.id.btnKonfirmasi).isShown());
            assertFalse(detail.findViewById(R.id.qr_code).isShown());
            assertEquals(colours[i], detail.binding.cardStatus.getCardBackgroundColor().getDefaultColor());
        }
    }

    @Test
    public void pendingShowsTheDeadlineTheDayAfterAt15AndConfirms() {
        HistoryDetail detail = detail("Pending");
        // date_post 2019-08-31 22:10 puts the deadline on the next day at 15:00, which is Sunday,
        // September 1, 2019.
        assertTrue(Harness.texts(detail).contains("Sunday, September 1, 2019 at 15:00"));
        detail.findViewById(R.id.btnKonfirmasi).performClick();
        Intent confirm = shadowOf(detail).getNextStartedActivity();
        assertEquals(PaymentConfirmation.class.getName(), confirm.getComponent().getClassName());
        // The confirmation receives order id 7 and a JSON summary, in which totalHarga is 2 ×
        // 200000 written as a double.
        assertEquals(7L, confirm.getLongExtra("id_order", 0));
        assertEquals("{\"namaPaket\":\"Gold\",\"tanggalNonton\":\"2019-09-03\",\"qty\":2,\"totalHarga\":400000.0}",
                confirm.getStringExtra("data"));
        // Starting the confirmation also finishes the detail screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void historyClosesWhenNoOneIsSignedIn() {
        // With both keys removed, History shows a toast and finishes already during create.
        MainApplication.getCacheManager().unset("user");
        MainApplication.getCacheManager().unset("login");
        History history = Robolectric.buildActivity(History.class).create().get();
        assertEquals("Anda belum login", ShadowToast.getTextOfLatestToast());
        assertTrue(history.isFinishing());

        // After sign-out the blanked user keeps its id.
        UserModel user = new UserModel();
        user.setId(1L);
        MainApplication.getCacheManager().put("user", user);
        MainApplication.getCacheManager().put("login", false);
        // An id with the login flag false still finishes History, so the id alone does not count
        // as signed in.
        history = Robolectric.buildActivity(History.class).create().get();
        assertTrue(history.isFinishing());
    }

    @Test
    public void anErrorStatusOfTheBankListLeavesThePendingOrderAndItsConfirmationStanding() throws Exception {
        // With the bank list answering 500, both screens still finish loading. Sending with a
        // photo but no bank starts nothing and leaves the screen open.
        try (Closeable failing = Harness.answering(500)) {
            final HistoryDetail detail = detail("Pending");
            assertTrue(Harness.settle(() -> !detail.binding.getDetail().isLoading()));
            final PaymentConfirmation pay = confirmation(detail);
            assertTrue(Harness.settle(() -> !pay.viewModel.isLoading()));
            // With no bank to choose, sending with a photo does nothing.
            pickPhoto(pay);
            pay.findViewById(R.id.btnKirim).performClick();
            assertNull(Harness.next(pay));
            assertFalse(pay.isFinishing());
        }
    }

    @Test
    public void aCancelledCameraSendsNothingAndAnErrorStatusOfTheSendIsShown() throws Exception {
        final PaymentConfirmation pay = confirmation(detail("Pending"));
        final RecyclerView banks = pay.findViewById(R.id.recyclerBank);
        assertTrue(Harness.settle(() -> banks.getChildCount() > 0));
        banks.getChildAt(0).findViewById(R.id.rdbChoice).performClick();
        // Harness.choose(pay, 0) is answered with RESULT_CANCELED, so no photo is set and sending
        // shows no progress dialog.
        shadowOf(pay).receiveResult(Harness.choose(pay, 0), Activity.RESULT_CANCELED, null);
        pay.findViewById(R.id.btnKirim).performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);

        pickPhoto(pay);
        try (Closeable failing = Harness.answering(500)) {
            // The API is re-read from the singleton inside the block, so the upload is sent while
            // the 500 answers are active.
            pay.api = RetrofitApiSingleton.getInstance().getApi();
            pay.findViewById(R.id.btnKirim).performClick();
            // String.valueOf keeps the check from throwing while no toast has appeared yet.
            assertTrue(Harness.settle(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("HTTP 500")));
        }
        // After the failed send, the dialog is closed and the screen stays open for another try.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(pay.isFinishing());
    }

    /**
     * Builds a detail screen from ORDER with the given status filled in.
     */
    private static HistoryDetail detail(String status) {
        return Robolectric.buildActivity(HistoryDetail.class,
                new Intent().putExtra("data", String.format(ORDER, status))).setup().get();
    }

    /**
     * Taps the confirm button and builds the PaymentConfirmation screen from the intent it
     * started.
     */
    private static PaymentConfirmation confirmation(HistoryDetail detail) {
        detail.findViewById(R.id.btnKonfirmasi).performClick();
        return Robolectric.buildActivity(PaymentConfirmation.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    private static void pickPhoto(final PaymentConfirmation pay) throws Exception {
        // Writes a real 60 × 20 JPEG into the app's files directory. The second chooser option is
        // answered with that file's Uri, and the helper returns once the preview holds a drawable.
        File photo = new File(pay.getFilesDir(), "IMG_2.jpg");
        ImageIO.write(new BufferedImage(60, 20, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(pay).receiveResult(Harness.choose(pay, 1), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(Harness.settle(() -> ((ImageView) pay.findViewById(R.id.image)).getDrawable() != null));
    }

    /**
     * Passes if the card shows the status text and its background's default colour equals the
     * given ARGB value.
     */
    private static void assertCard(View card, String status, int colour) {
        assertTrue(Harness.texts(card).contains(status));
        assertEquals(colour, ((CardView) card.findViewById(R.id.card_status)).getCardBackgroundColor().getDefaultColor());
    }

    private static String decode(Bitmap bitmap) throws Exception {
        // Copies the bitmap's ARGB pixels row by row, with the width as stride, into a luminance
        // source for ZXing. QRCodeReader returns the decoded text, or throws if it finds no code.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }
}
