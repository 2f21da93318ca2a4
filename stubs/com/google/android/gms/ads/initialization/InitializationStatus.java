/*
 * Stand-in for Google Mobile Ads' InitializationStatus (an ad service, not served here).
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
