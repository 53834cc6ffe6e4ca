// Stand-in for Crashlytics (an outside service): a Kit that reports nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Handed to Fabric.with; crashes stay in the device log only.
 */
public class Crashlytics extends Kit {
}
