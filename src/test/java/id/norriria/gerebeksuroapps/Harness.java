package id.norriria.gerebeksuroapps;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import example.api.ApiServer;

import id.norriria.gerebeksuroapps.activity.PaymentConfirmation;
import id.norriria.gerebeksuroapps.helper.api.RetrofitApiSingleton;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part for the tests and the start example: the stand-in API server on a free
 * localhost port with api.url pointing at it, waiting for the network, and reading the screen.
 */
public final class Harness {
    public static ApiServer server;

    private Harness() {
    }

    /** Starts the server once and points the app at it; call before the application is made. */
    public static void startServer() throws IOException {
        if (server == null) server = ApiServer.start(0);
        System.setProperty("api.url", server.url());
    }

    /** Points the app at a server of the test's own; closing the result points it back where it was. */
    public static Closeable pointAt(MockWebServer api) {
        final String before = System.getProperty("api.url");
        System.setProperty("api.url", api.url("/").toString());
        RetrofitApiSingleton.getInstance().init();
        return () -> {
            System.setProperty("api.url", before);
            RetrofitApiSingleton.getInstance().init();
        };
    }

    /**
     * Points the app at a server of the test's own that answers every request with the given
     * HTTP status and no body; closing it points the app back where it was.
     */
    public static Closeable answering(final int status) throws IOException {
        final MockWebServer api = new MockWebServer();
        api.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(status);
            }
        });
        api.start();
        final Closeable back = pointAt(api);
        return () -> {
            back.close();
            api.shutdown();
        };
    }

    /** Taps the payment photo and the chooser's item (0 camera, 1 gallery); returns the picker's intent. */
    public static Intent choose(PaymentConfirmation pay, int item) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pay.findViewById(R.id.image).performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        chooser.getListView().performItemClick(chooser.getListView().getChildAt(item), item, item);
        return next(pay);
    }

    /** Runs the main looper until the condition holds, at most ten seconds. */
    public static boolean settle(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return true;
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(20);
        }
    }

    /** The next started activity past the permission requests, or null; it does not wait. */
    public static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    /** Waits for the next started activity past the permission requests, which may come first. */
    public static Intent started(final Activity activity) throws Exception {
        final Intent[] started = new Intent[1];
        if (!settle(() -> (started[0] = next(activity)) != null)) throw new AssertionError("no activity started");
        return started[0];
    }

    /** Lets answers arrive for the given time while running the main looper. */
    public static void settleFor(long millis) throws Exception {
        final long end = System.currentTimeMillis() + millis;
        settle(() -> System.currentTimeMillis() > end);
    }

    /** Calls the stand-in server as the app or its staff would: POST with a JSON body, else GET. */
    public static JsonObject call(String path, String json) throws IOException {
        Request.Builder request = new Request.Builder().url(server.url() + path);
        if (json != null) request.post(RequestBody.create(MediaType.parse("application/json"), json));
        String body = new OkHttpClient().newCall(request.build()).execute().body().string();
        return new JsonParser().parse(body).getAsJsonObject();
    }

    /** What pulling a list down does: the spinner shows and the layout's listener is told. */
    public static void pull(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** The texts of the shown text views below the view, in screen order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Lays the window out at the screen size and writes it as a PNG. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
