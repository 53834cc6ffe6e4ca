// Stand-in for Fabric (an outside service): with() only logs the kits it is given.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

/**
 * Starts no service; it records in the log which kits the app asked for.
 */
public final class Fabric {
    private Fabric() {
    }

    public static void with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            Log.i("Fabric", "with " + kit.getClass().getSimpleName() + " for " + context.getPackageName());
        }
    }
}
