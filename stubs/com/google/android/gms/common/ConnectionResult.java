// Stand-in for Google Play services' ConnectionResult (an outside service): the stand-in client never fails to connect,
// so none is ever made; the type is here for the app's OnConnectionFailedListener.
package com.google.android.gms.common;

public final class ConnectionResult {
    private ConnectionResult() {
    }
}
