/*
 * A Retrofit callback base that re-sends a failed request up to three times; subclasses supply
 * onResponse.
 */
package id.norriria.gerebeksuroapps.helper;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;

public abstract class CallbackWithRetry<T> implements Callback<T> {

    private static final String TAG = CallbackWithRetry.class.getSimpleName();

    /**
     * Maximum number of retries
     */
    private static final int TOTAL_RETRIES = 3;


    private int retryCount = 0;
    private final Call<T> call;

    public CallbackWithRetry(Call<T> call) {
        this.call = call;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        t.printStackTrace();
        // The old count is compared, so 0, 1 and 2 pass: three retries at most, four attempts in
        // all.
        if (retryCount++ < TOTAL_RETRIES) {
            Log.v(TAG, "Retrying... (" + retryCount + " out of " + TOTAL_RETRIES + ")");
            retry();
        }
    }

    private void retry() {
        // A Retrofit Call runs only once, so a clone is enqueued with this callback, keeping the
        // count.
        call.clone().enqueue(this);
    }

    public int getRetryCount() {
        return retryCount;
    }

}
