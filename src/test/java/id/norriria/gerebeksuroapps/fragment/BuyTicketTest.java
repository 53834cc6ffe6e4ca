/*
 * Drives the ticket tab of MainActivity end to end against the test server: phone-number sign-in,
 * buying a package, choosing a bank, and sending a rotated transfer photo. It also covers the
 * guard and error paths around sign-in and history. Before each test, the cache is set to signed
 * out, MainActivity is built, tab 2 is selected, and the test waits for the BuyTicket fragment and
 * its three ticket rows. Each later screen is built from the intent the previous screen started.
 * askSignIn, idle and find are shared helpers.
 */
package id.norriria.gerebeksuroapps.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.StandInSignInActivity;
import com.google.gson.JsonObject;

import id.norriria.gerebeksuroapps.Harness;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.activity.Checkout;
import id.norriria.gerebeksuroapps.activity.DetailTicket;
import id.norriria.gerebeksuroapps.activity.MainActivity;
import id.norriria.gerebeksuroapps.activity.PaymentConfirmation;
import id.norriria.gerebeksuroapps.activity.SuccessConfirmation;
import id.norriria.gerebeksuroapps.application.MainApplication;
import id.norriria.gerebeksuroapps.helper.api.RetrofitApiSingleton;
import id.norriria.gerebeksuroapps.model.LoginBodyModel;

import java.awt.image.BufferedImage;
import java.io.Closeable;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BuyTicketTest {
    /**
     * Kept so a test can move MainActivity through pause, stop and restart.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * Taken from the fragment manager, so it is the instance the tab actually shows.
     */
    private BuyTicket tickets;

    @BeforeClass
    public static void server() throws Exception {
        Harness.startServer();
    }

    @Before
    public void openTicketsTab() throws Exception {
        // Written before the activity is built, so every test starts signed out whatever earlier
        // tests cached.
        MainApplication.getCacheManager().put("login", false);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.binding.tabs.getTabAt(2).select();
        // The fragment and its rows may appear only after the tab switch settles, so the lookup
        // repeats inside the wait until three rows show.
        assertTrue(Harness.settle(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof BuyTicket) tickets = (BuyTicket) f;
            }
            return tickets != null && tickets.binding.recyclerTicket.getChildCount() == 3;
        }));
    }

    @Test
    public void signsInChecksOutAndSendsTheTransferProof() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The other sign-in test shows that without READ_PHONE_STATE the login call is skipped.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
        // The result carries the name and email for the login call, and receiveResult matches it
        // to the intent askSignIn returned.
        shadowOf(main).receiveResult(askSignIn("0812555001"), Activity.RESULT_OK, new Intent()
                .putExtra(StandInSignInActivity.EXTRA_NAME, "Sri Wahyuni").putExtra(StandInSignInActivity.EXTRA_EMAIL, "sri@example.com"));
        assertTrue(Harness.settle(() -> tickets.viewModel.isLogin()));
        // A successful sign-in is announced in a dialog that names the user.
        assertTrue(Harness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Anda login atas nama Sri Wahyuni"));
        // The cached user keeps what was sent: the device id set on the telephony shadow and the
        // phone number typed into the dialog.
        JsonObject user = (JsonObject) MainApplication.getCacheManager().get("user", JsonObject.class, JsonObject.class);
        assertEquals("356938035643809", user.get("deviceId").getAsString());
        assertEquals("0812555001", user.get("noHP").getAsString());
        // Credentials and the key go to the festival's server over HTTPS.
        assertTrue(RetrofitApiSingleton.getInstance().getApi().login(new LoginBodyModel()).request().isHttps());

        // Row 0 is the package bought here; its detail screen is built from the intent the tab
        // started.
        tickets.binding.recyclerTicket.getChildAt(0).performClick();
        final DetailTicket detail = Robolectric.buildActivity(DetailTicket.class, Harness.next(main)).setup().get();
        idle();
        // The first EditText found in the detail's view tree takes the comment.
        find(detail.getWindow().getDecorView(), EditText.class).setText("Kaos ukuran L");
        // Two presses from the starting quantity of one give 3, and a total of Rp 1,050,000 for 3
        // means 350,000 each.
        detail.findViewById(R.id.btn_plus).performClick();
        detail.findViewById(R.id.btn_plus).performClick();
        detail.findViewById(R.id.btnBuyTicket).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Idling lets the dialog lay out its message before the text is read.
        idle();
        assertTrue(Harness.texts(confirm.getWindow().getDecorView()).contains("Apakah Anda yakin akan membeli tiket paket Platinum"
                + " dengan jumlah 3 dan total harga sebesar Rp 1,050,000 ?"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        final Checkout checkout = Robolectric.buildActivity(Checkout.class, Harness.started(detail)).setup().get();
        // Checkout lists three banks, and the amount it shows must equal the total that was
        // confirmed.
        assertTrue(Harness.settle(() -> ((RecyclerView) checkout.findViewById(R.id.recyclerBank)).getChildCount() == 3));
        assertEquals("Rp 1,050,000", ((TextView) checkout.findViewById(R.id.amount)).getText().toString());
        checkout.findViewById(R.id.btnKonfirmasi).performClick();

        final PaymentConfirmation pay = Robolectric.buildActivity(PaymentConfirmation.class, Harness.next(checkout)).setup().get();
        final RecyclerView banks = pay.findViewById(R.id.recyclerBank);
        assertTrue(Harness.settle(() -> banks.getChildCount() == 3));
        // The second bank is picked; the server later records it as bank_id 2.
        banks.getChildAt(1).findViewById(R.id.rdbChoice).performClick();
        Intent gallery = Harness.choose(pay, 1);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // A landscape photo whose EXIF says it was taken turned by 90 degrees.
        File photo = new File(pay.getFilesDir(), "IMG_1.jpg");
        // A 60 by 20 image tagged as rotated 90 degrees should be shown at 20 by 60, so the app
        // applies the EXIF orientation before display.
        ImageIO.write(new BufferedImage(60, 20, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        ExifInterface exif = new ExifInterface(photo.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        // A file Uri comes back as the picked content.
        shadowOf(pay).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        final ImageView image = pay.findViewById(R.id.image);
        assertTrue(Harness.settle(() -> image.getDrawable() != null));
        Drawable shown = image.getDrawable();
        assertEquals(20, shown.getIntrinsicWidth());
        assertEquals(60, shown.getIntrinsicHeight());
        pay.findViewById(R.id.btnKirim).performClick();
        Intent success = Harness.started(pay);
        assertEquals(SuccessConfirmation.class.getName(), success.getComponent().getClassName());
        // The order is read back from the server with the cached member id; its first history
        // entry, the one just sent, is now On Process with the chosen bank.
        JsonObject order = Harness.call("/order/history?id=" + user.get("id").getAsString(), null).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("On Process", order.get("status").getAsString());
        assertEquals(2, order.get("bank_id").getAsInt());
        SuccessConfirmation done = Robolectric.buildActivity(SuccessConfirmation.class, success).setup().get();
        done.findViewById(R.id.btn_back).performClick();
        assertTrue(done.isFinishing());
    }

    @Test
    public void historyAndSignInAskForWhatTheyNeed() throws Exception {
        // History is visible while signed out, but a tap only asks the user to sign in and starts
        // nothing.
        assertEquals(View.VISIBLE, tickets.binding.btnHistory.getVisibility());
        tickets.binding.btnHistory.performClick();
        assertEquals("Silakan Sign In terlebih dahulu", ShadowToast.getTextOfLatestToast());
        assertNull(Harness.next(main));

        // An empty phone number is refused in the dialog, so no sign-in screen starts and
        // askSignIn returns null.
        assertNull(askSignIn(""));
        assertEquals("Nomor telepon wajib diisi!", ShadowToast.getTextOfLatestToast());

        // Without READ_PHONE_STATE the sign-in stops before the login call.
        shadowOf(main).receiveResult(askSignIn("0812555002"), Activity.RESULT_OK, new Intent()
                .putExtra(StandInSignInActivity.EXTRA_NAME, "Budi").putExtra(StandInSignInActivity.EXTRA_EMAIL, "budi@example.com"));
        // When nothing is meant to happen there is no condition to wait on, so a fixed wait
        // precedes the checks that the button remains and login is still false.
        Harness.settleFor(300);
        assertEquals(View.VISIBLE, tickets.binding.signInButton.getVisibility());
        assertEquals(false, MainApplication.getCacheManager().get("login", Boolean.class, Boolean.class));
    }

    @Test
    public void listLoadsAgainWhenTheScreenComesBack() throws Exception {
        // Coming back through restart turns the refresh indicator on at once and loads the list a
        // second time.
        controller.pause().stop().restart().start().resume();
        assertTrue(tickets.binding.refresh.isRefreshing());
        assertTrue(Harness.settle(() -> !tickets.binding.refresh.isRefreshing()));
        assertEquals(3, tickets.binding.recyclerTicket.getChildCount());
    }

    @Test
    public void signInAnsweredWithAnErrorStatusEndsItsDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643810");
        // The sign-in screen is requested before the server starts failing, so only the login call
        // meets the 500.
        Intent signIn = askSignIn("0812555003");
        try (Closeable failing = Harness.answering(500)) {
            // The tab took its api when its view was made.
            tickets.api = RetrofitApiSingleton.getInstance().getApi();
            shadowOf(main).receiveResult(signIn, Activity.RESULT_OK, new Intent()
                    .putExtra(StandInSignInActivity.EXTRA_NAME, "Dewi").putExtra(StandInSignInActivity.EXTRA_EMAIL, "dewi@example.com"));
            // The progress dialog opens at once and must close when the error returns, leaving the
            // tab signed out.
            final Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress.isShowing());
            assertTrue(Harness.settle(() -> !progress.isShowing()));
        }
        assertFalse(tickets.viewModel.isLogin());
    }

    /** Taps Sign in and sends the phone-number dialog; returns the sign-in screen's intent, if one started. */
    private Intent askSignIn(String phone) {
        // Idling after the tap lets the dialog show before its field is filled; idling after
        // sending lets any started screen be recorded.
        tickets.binding.signInButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        idle();
        ((EditText) dialog.findViewById(R.id.noHP)).setText(phone);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return Harness.next(main);
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, so posted dialog and view work is done before
        // the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first view of the type, the root included, or null if
     * there is none; a view that is not a group never enters the loop.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
