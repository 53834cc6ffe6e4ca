// Stand-in for Google Play services' Api (an outside service): names a service a GoogleApiClient is built with.
package com.google.android.gms.common.api;

/**
 * @param <O> the type of the options the service is added with
 */
public final class Api<O> {
}
