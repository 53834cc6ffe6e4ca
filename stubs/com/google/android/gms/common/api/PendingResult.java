// Stand-in for Google Play services' PendingResult (an outside service): the stand-in calls finish at once, so the
// result is already there and reaches the callback as soon as it is set.
package com.google.android.gms.common.api;

public final class PendingResult<R> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        callback.onResult(result);
    }
}
