/*
 * Stand-in for Google Mobile Ads' LoadAdError (an ad service, not served here): every load ends in
 * this error, as no ad is filled.
 */
package com.google.android.gms.ads;

public class LoadAdError {
}
