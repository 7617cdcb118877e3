// Stand-in for the Google Mobile Ads SDK with no ads: only what the app calls; every load fails (no fill).
package com.google.android.gms.ads;

/** Banner sizes; here only values to pass, since no banner is ever shown. */
public final class AdSize {

    public static final AdSize BANNER = new AdSize();
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
