// Stand-in for Fabric's Kit (an outside service): a part that Fabric.with starts; here only a type.
package io.fabric.sdk.android;

/**
 * One service handed to {@link Fabric#with}.
 */
public abstract class Kit {
}
