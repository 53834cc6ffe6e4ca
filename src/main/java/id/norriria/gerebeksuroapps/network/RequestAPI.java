/*
 * Runs one Retrofit call behind a local cache and hands the decoded body to the subclass's
 * onResult. Every constructor starts this work at once. It shows loading on the view model, or a
 * blocking dialog when only a Context is given, then answers from the cached JSON for the request
 * path and query unless a refresh is forced. Otherwise it sends the call and caches a successful
 * body before delivering it. On failure the loading state and any refresh layout are cleared and a
 * toast may show, but onResult is not called.
 */
package id.norriria.gerebeksuroapps.network;

import android.app.AlertDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;

import dmax.dialog.SpotsDialog;

import id.norriria.gerebeksuroapps.application.MainApplication;
import id.norriria.gerebeksuroapps.helper.CacheSystem;
import id.norriria.gerebeksuroapps.helper.api.ApiHelper;
import id.norriria.gerebeksuroapps.viewmodel.BaseViewModel;

import okhttp3.HttpUrl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public abstract class RequestAPI<T> {

    private CacheSystem cache;
    private AlertDialog dialog;
    private SwipeRefreshLayout refreshLayout;
    private boolean showError = true;
    private Context context;
    private Call<T> call;

    /**
     * This constructor always shows the blocking dialog, since it passes no view model and silence
     * false; context must be set before makeRequest because the dialog is built from it.
     */
    public RequestAPI(Call<T> call, @NonNull Context context, Class<T> type, boolean forcedRefresh) {
        this.context = context;
        this.call = call;
        makeRequest(call, null, type, forcedRefresh, false);
    }

    public RequestAPI(Call<T> call, @NonNull BaseViewModel viewModel, Class<T> type, boolean forcedRefresh, boolean silence) {
        this.call = call;
        makeRequest(call, viewModel, type, forcedRefresh, silence);
    }

    public RequestAPI(Call<T> call, @NonNull BaseViewModel viewModel, Class<T> type, boolean forcedRefresh, boolean silence, boolean showError) {
        this.showError = showError;
        this.call = call;
        makeRequest(call, viewModel, type, forcedRefresh, silence);
    }

    /**
     * On a cache hit this runs inside the constructor, before a subclass's own field initializers
     * have run.
     */
    public abstract void onResult(T data);

    public void setRefreshLayout(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    private void makeRequest(Call<T> call, @NonNull BaseViewModel viewModel, Class<T> type, boolean forcedRefresh, boolean silence) {

        if (viewModel != null && !silence) viewModel.setLoading(true);
        else if (!silence) {
            dialog = new SpotsDialog(context);
            dialog.setCancelable(false);
            dialog.show();
        }

        cache = MainApplication.getCacheSystem();
        HttpUrl url = call.request().url();
        // For example, /api/tiket?id=5 gives the key "/api/tiket?id=5", and a URL with no query
        // gives just "/api/tiket"; the host is not part of the key.
        String cacheString = url.encodedPath() + (url.encodedQuery() != null ? "?" + url.encodedQuery() : "");
        Log.i("KEY", "RequestAPI: " + cacheString);
        String data = cache.get(cacheString);
        if (data != null && !forcedRefresh) {
            // On this path onResult runs before the loading state is cleared, and the refresh
            // layout is not touched.
            onResult(new Gson().fromJson(data, type));
            if (viewModel != null && !silence) viewModel.setLoading(false);
            else if (!silence) dialog.dismiss();
        } else ApiHelper.enqueueWithRetry(call, new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // An error status comes without a body: it ends as a failure does, and the cache
                // keeps what it had.
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // The body is serialized back to JSON with Gson, so a later cache hit decodes the
                // same shape into type.
                cache.put(cacheString, new Gson().toJson(response.body()));
                if (viewModel != null && !silence) viewModel.setLoading(false);
                else if (!silence) dialog.dismiss();
                onResult(response.body());
                if (refreshLayout != null) {
                  refreshLayout.setRefreshing(false);
                }
            }
            @Override
            public void onFailure(Call<T> call, Throwable t) {
                if (viewModel != null && !silence) viewModel.setLoading(false);
                else if (!silence) dialog.dismiss();
                if (refreshLayout != null) refreshLayout.setRefreshing(false);
                if (showError) Toast.makeText(MainApplication.getContext(), "Jaringan Error", Toast.LENGTH_SHORT).show();
            }
        });

    }

    public Call<T> getCall() {
        return call;
    }
}
