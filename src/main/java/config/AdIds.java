package config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The ad unit ids that the splash's settings request hands on. Until they arrive they are null,
 * and ads are off.
 */
public final class AdIds {

    public static String bannerAdUnitId;
    public static String interstitialAdUnitId;
    public static String nativeAdUnitId;

    /**
     * Ads are shown only once the settings gave a banner id and a network is connected.
     */
    public static boolean canShowAds(Context context) {
        if (bannerAdUnitId == null || bannerAdUnitId.isEmpty()) {
            return false;
        }
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
