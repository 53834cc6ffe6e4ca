/*
 * Checks ApiHelper.enqueueWithRetry against a local MockWebServer: an OkHttp interceptor counts
 * every run of the call and can make runs fail, and the callback records each report as a string.
 * Each test waits for the first report, then half a second more so that a late second report would
 * be caught, and checks the run count and that only one report arrived.
 */
package id.norriria.gerebeksuroapps.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import id.norriria.gerebeksuroapps.Harness;
import id.norriria.gerebeksuroapps.helper.api.ApiHelper;
import id.norriria.gerebeksuroapps.helper.api.RetrofitApi;
import id.norriria.gerebeksuroapps.model.ciry_tour.CityTourModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** CallbackWithRetry through ApiHelper.enqueueWithRetry: how often a call runs and what is reported. */
@RunWith(RobolectricTestRunner.class)
public class CallbackWithRetryTest {
    @Rule
    public MockWebServer server = new MockWebServer();

    /**
     * Atomic because the interceptor bumps it on OkHttp's threads while the test thread reads it;
     * failed runs count too.
     */
    private final AtomicInteger attempts = new AtomicInteger();
    private final List<String> results = new ArrayList<>();

    @Test
    public void aFailingCallRunsFourTimesThenOneFailureIsReported() throws Exception {
        // With Integer.MAX_VALUE failures every run throws, so four runs means the call ran four
        // times in all, and the only report is the last IOException's message.
        ApiHelper.enqueueWithRetry(cityTour(Integer.MAX_VALUE), report());
        assertTrue(Harness.settle(() -> !results.isEmpty()));
        Harness.settleFor(500);
        assertEquals(4, attempts.get());
        assertEquals("[failure: down]", results.toString());
    }

    @Test
    public void aRetryThatAnswersIsTheOnlyResult() throws Exception {
        // Only one request ever reaches the server, so one queued answer is enough.
        server.enqueue(new MockResponse().setBody("{\"status\":\"1\",\"data\":[]}"));
        ApiHelper.enqueueWithRetry(cityTour(2), report());
        assertTrue(Harness.settle(() -> !results.isEmpty()));
        Harness.settleFor(500);
        assertEquals(3, attempts.get());
        assertEquals("[status 1]", results.toString());
    }

    // The city tour call sent to the mock server; its first `failures` runs fail before reaching it.
    private Call<CityTourModel> cityTour(final int failures) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            // The count rises before the check, so run n fails while n <= failures; with failures
            // 2, runs 1 and 2 throw "down" and run 3 is sent.
            if (attempts.incrementAndGet() <= failures) throw new IOException("down");
            // Every request is pointed at the server's /citytour/getdata, whatever path
            // getCityTour uses.
            return chain.proceed(chain.request().newBuilder().url(server.url("/citytour/getdata")).build());
        }).build();
        return new Retrofit.Builder().baseUrl(server.url("/")).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(RetrofitApi.class).getCityTour();
    }

    private Callback<CityTourModel> report() {
        return new Callback<CityTourModel>() {
            @Override
            public void onResponse(Call<CityTourModel> call, Response<CityTourModel> response) {
                results.add("status " + response.body().getStatus());
            }

            @Override
            public void onFailure(Call<CityTourModel> call, Throwable t) {
                results.add("failure: " + t.getMessage());
            }
        };
    }
}
