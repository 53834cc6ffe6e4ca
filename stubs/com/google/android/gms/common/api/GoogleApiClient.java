// Stand-in for Google Play services' GoogleApiClient (an outside service): holds the Context that the sign-in screen
// is started from; there is no service to connect to.
package com.google.android.gms.common.api;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

/**
 * Always "connected": nothing stands behind it, so no connection fails.
 */
public final class GoogleApiClient {
    private final Context context;

    private GoogleApiClient(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void reconnect() {
        Log.i("GoogleApiClient", "reconnect");
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The stand-in has no connection whose life could follow the activity's, nor failures to report.
         */
        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            return this;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context);
        }
    }
}
