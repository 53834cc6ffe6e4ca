package id.norriria.gerebeksuroapps.helper.api;

import id.norriria.gerebeksuroapps.helper.CallbackWithRetry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiHelper {

    /**
     * Enqueues the call itself, retrying a failure through CallbackWithRetry, and hands the
     * callback one result: the first response, or the failure once every retry has failed. A
     * cancelled call is not retried.
     */
    public static <T> void enqueueWithRetry(Call<T> call, final Callback<T> callback) {
        call.enqueue(new CallbackWithRetry<T>(call) {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                if (call.isCanceled()) return;
                super.onFailure(call, t);
                // Past three retries CallbackWithRetry gives up, so the failure is final.
                if (getRetryCount() > 3) callback.onFailure(call, t);
            }
        });
    }
}
