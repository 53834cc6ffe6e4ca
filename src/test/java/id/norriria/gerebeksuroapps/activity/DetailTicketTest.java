/*
 * Exercises the ticket detail screen with the GOLD package. It covers the quantity bounds tied to
 * the tickets left on the selected date, the buy flow for signed-out and signed-in members, and
 * server error statuses. open() writes a user and a login flag into the application's cache
 * manager before building the screen, so each call picks its sign-in state by the member id it
 * passes. After each click the main looper is idled so the latest ShadowDialog is fully shown
 * before its buttons are used. The error test runs entirely inside Harness.answering(500), so
 * checkout, the bank list and the member sign-in all meet status 500.
 */
package id.norriria.gerebeksuroapps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.gms.auth.api.signin.StandInSignInActivity;

import id.norriria.gerebeksuroapps.Harness;
import id.norriria.gerebeksuroapps.R;
import id.norriria.gerebeksuroapps.application.MainApplication;
import id.norriria.gerebeksuroapps.model.UserModel;

import java.io.Closeable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailTicketTest {
    // A package as the Tickets tab passes it: two tickets left on the first date, none on the second.
    private static final String GOLD = "{\"id\":2,\"nama\":\"Gold\",\"harga\":200000,\"data_item\":[\"Kursi\"],\"data_image\":[],"
            + "\"data_schedule\":[{\"tanggal\":\"2030-01-01\",\"count_ticket\":2,\"pagi\":[],\"siang\":[],\"sore\":[],\"malem\":[]},"
            + "{\"tanggal\":\"2030-01-02\",\"count_ticket\":0,\"pagi\":[],\"siang\":[],\"sore\":[],\"malem\":[]}]}";

    @BeforeClass
    public static void server() throws Exception {
        Harness.startServer();
    }

    @Test
    public void quantityStaysBetweenOneAndTheTicketsLeft() {
        DetailTicket detail = open(null);
        // At 1 the minus button leaves the quantity at 1, the lower bound.
        detail.findViewById(R.id.btn_minus).performClick();
        assertEquals("1", detail.viewModel.getQty());
        // Three taps from 1 would reach 4, but the quantity stops at 2, the count_ticket of the
        // first date.
        for (int i = 0; i < 3; i++) detail.findViewById(R.id.btn_plus).performClick();
        assertEquals("2", detail.viewModel.getQty());
        assertTrue(detail.findViewById(R.id.btnBuyTicket).isEnabled());

        ((Spinner) detail.findViewById(R.id.date_spinner)).setSelection(1);
        // The spinner's selection is handled through the looper, so it must be idled before
        // reading.
        idle();
        assertTrue(detail.viewModel.getSisaTiket().startsWith("Sisa tiket yang tersedia : 0 lembar."));
        // With no tickets left, buying is disabled.
        assertFalse(detail.findViewById(R.id.btnBuyTicket).isEnabled());
    }

    @Test
    public void buyAsksForSignInThenForANote() {
        DetailTicket detail = open(null);
        // Signed out, buying first shows an offer to sign in.
        detail.findViewById(R.id.btnBuyTicket).performClick();
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        // The looper is idled after taking the dialog, so its content views exist before their
        // texts are read.
        idle();
        assertTrue(Harness.texts(offer.getWindow().getDecorView()).contains("Anda belum masuk, silakan masuk menggunakan Akun Google."));
        // Accepting the offer leads to a second dialog containing "Requirement".
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(Harness.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Requirement"));

        // Signed in as member 7 but with an empty note, buying is refused with a toast and no
        // dialog.
        detail = open(7L);
        detail.findViewById(R.id.btnBuyTicket).performClick();
        assertEquals("Catatan wajib diisi! Tulis - jika tidak ada", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedCheckoutShowsTheServersMessage() throws Exception {
        // Member 999999 is refused by the server. Its message is shown verbatim as a toast and no
        // next screen starts.
        final DetailTicket detail = open(999999L);
        // "-" satisfies the required note, as the toast in the previous test asks.
        detail.viewModel.setNote("-");
        detail.findViewById(R.id.btnBuyTicket).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        idle();
        // The confirm dialog's positive button sends the checkout.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Harness.settle(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("Member tidak ditemukan, silakan masuk kembali", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void errorStatusesEndTheirDialogsWithoutACrash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants the phone-state permission and gives the shadow telephony manager a device id
        // before any screen below is built.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643811");
        // Closing the Closeable at the end of the block ends the 500 answers.
        try (Closeable failing = Harness.answering(500)) {
            final DetailTicket detail = open(7L);
            detail.viewModel.setNote("-");
            detail.findViewById(R.id.btnBuyTicket).performClick();
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            idle();
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            final Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress instanceof ProgressDialog);
            // The checkout's progress dialog must close on the error status, followed by the
            // network-error toast and no next screen.
            assertTrue(Harness.settle(() -> !progress.isShowing()));
            assertEquals("Terjadi kesalahan dengan jaringan Anda, silakan coba beberapa saat lagi", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(detail).getNextStartedActivity());

            // A Checkout screen whose bank list request gets status 500 still shows the list, with
            // no items and no crash.
            final RecyclerView banks = Robolectric.buildActivity(Checkout.class, new Intent().putExtra("amount", 200000L)
                    .putExtra("tanggal", "2030-01-01").putExtra("id_order", 1L).putExtra("data", "{}")).setup().get().findViewById(R.id.recyclerBank);
            assertTrue(Harness.settle(() -> banks.getVisibility() == View.VISIBLE));
            assertEquals(0, banks.getChildCount());

            final DetailTicket signedOut = open(null);
            // On the signed-out screen the sign-in button asks for a phone number in a dialog
            // before signing in.
            signedOut.findViewById(R.id.signInButton).performClick();
            AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
            idle();
            ((EditText) ask.findViewById(R.id.noHP)).setText("0812555004");
            ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            // Harness.next gives the sign-in intent just started. Its result is delivered as
            // RESULT_OK with a name and email in the extras.
            shadowOf(signedOut).receiveResult(Harness.next(signedOut), Activity.RESULT_OK, new Intent()
                    .putExtra(StandInSignInActivity.EXTRA_NAME, "Eko").putExtra(StandInSignInActivity.EXTRA_EMAIL, "eko@example.com"));
            final Dialog signingIn = ShadowDialog.getLatestDialog();
            assertTrue(signingIn instanceof ProgressDialog);
            assertTrue(Harness.settle(() -> !signingIn.isShowing()));
            // The member login meets status 500, so the progress dialog closes and the view model
            // stays signed out.
            assertFalse(signedOut.viewModel.isLogin());
        }
    }

    /** The detail screen for GOLD, signed in as the given member id, or signed out when it is null. */
    private static DetailTicket open(Long memberId) {
        // A null id means signed out. The login flag is derived from it, so the two never
        // disagree.
        UserModel user = new UserModel();
        user.setId(memberId);
        MainApplication.getCacheManager().put("user", user);
        MainApplication.getCacheManager().put("login", memberId != null);
        DetailTicket detail = Robolectric.buildActivity(DetailTicket.class,
                new Intent().putExtra("data", GOLD)).setup().get();
        // Runs the work posted during setup, such as the spinner's first selection, before the
        // test reads the screen.
        idle();
        return detail;
    }

    private static void idle() {
        // Runs every task already due on the paused main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
