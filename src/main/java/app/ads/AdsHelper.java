/*
 * Builds and fills ad views with the Google Mobile Ads SDK and keeps the latest banner,
 * interstitial and native ad in static fields that other screens share. Both banner loaders check
 * connectivity first. When online, they set up a fresh AdView, start a request and place the view
 * in the given container; when offline, they hide and empty the container. loadNativeAd either
 * shows the cached native ad at once or starts a load whose DeferredAction caches and shows the
 * result, while BannerFailureListener hides the ad area on failure. Most view steps sit in their
 * own try/catch, so a missing view skips just that step.
 */
package app.ads;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.content.Context;

import com.gardevex.biodatamaker.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import config.AdIds;

public final class AdsHelper {

    /**
     * Replaced by every call to either banner loader, online or offline, so it holds only the
     * latest AdView.
     */
    public static AdView bannerAdView;
    public static int clickCount;
    public static int backClickCount;
    public static int adShowCount;
    public static int interstitialCount;
    public static int nativeCount;
    /**
     * The ad gates, set from the settings that the splash fetches. backAdFlag switches the back ad
     * on (non-zero).
     */
    public static int clickAdLimit;
    public static int backAdFlag;
    public static int backAdLimit;
    /**
     * Set only by the load callback in loadInterstitialAd, so it stays null until a load succeeds;
     * a failed reload leaves the older ad in place.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Written by DeferredAction.onNativeAdLoaded; once it is set, loadNativeAd reuses it instead
     * of requesting a new ad whenever a container is given.
     */
    public static NativeAd nativeAd;


    /**
     * Puts a standard-size banner in the container when a network is connected; otherwise it hides
     * the new AdView and the container and removes the container's children. The container is
     * emptied before the view is added, so repeated calls do not stack banners.
     */
    public static void loadBannerAd(final Activity activity, final LinearLayout linearLayout) {
        bannerAdView = new AdView(activity);
        // getActiveNetworkInfo returns null when there is no active network.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            bannerAdView.setVisibility(View.VISIBLE);
            bannerAdView.setEnabled(true);
            bannerAdView.setAdSize(AdSize.BANNER);
            bannerAdView.setAdUnitId(AdIds.bannerAdUnitId);
            // An earlier offline call or failure may have hidden the container, so it is made
            // visible again before the load.
            try {
                linearLayout.setVisibility(View.VISIBLE);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            bannerAdView.setAdListener(new AdListener() {
                @Override
                public final void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public final void onAdClosed() {
                    Log.i("Ads", "onAdClosed");
                }

                @Override
                // com.google.android.gms.ads.AdListener
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // If the activity has no google_native_lv view, findViewById returns null and
                    // the exception also skips the container line, so the container then stays
                    // visible.
                    try {
                        activity.findViewById(R.id.google_native_lv).setVisibility(View.GONE);
                        linearLayout.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                // com.google.android.gms.ads.AdListener
                public final void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public final void onAdLoaded()
                {
                    Log.i("Ads", "onAdLoaded");
                }

                @Override
                public final void onAdOpened()
                {
                    Log.i("Ads", "onAdOpened");
                }
            });
            // loadAd starts an asynchronous request and returns; success or failure arrives later
            // through the listener set above.
            bannerAdView.loadAd(new AdRequest.Builder().build());
            linearLayout.removeAllViews();
            linearLayout.addView(bannerAdView);
            // Returning here keeps the online path out of the offline cleanup below.
            return;
        }
        // Offline path: no listener is set and no request is made, and each cleanup step has its
        // own try, so one failure still lets the others run.
        try {
            bannerAdView.setVisibility(View.GONE);
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        try {
            linearLayout.setVisibility(View.GONE);
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        try {
            linearLayout.removeAllViews();
        } catch (Exception e5) {
            e5.printStackTrace();
        }
    }

    /**
     * Same flow as loadBannerAd, except that the AdView uses AdSize.SMART_BANNER, which sizes the
     * banner to the screen width; both methods overwrite the shared bannerAdView.
     */
    public static void loadSmartBannerAd(final Activity activity, final LinearLayout linearLayout) {
        bannerAdView = new AdView(activity);
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            bannerAdView.setVisibility(View.VISIBLE);
            bannerAdView.setEnabled(true);
            bannerAdView.setAdSize(AdSize.SMART_BANNER);
            bannerAdView.setAdUnitId(AdIds.bannerAdUnitId);
            try {
                linearLayout.setVisibility(View.VISIBLE);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            bannerAdView.setAdListener(new AdListener() {
                @Override
                public final void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public final void onAdClosed() {
                    Log.i("Ads", "onAdClosed");
                }

                @Override
                // com.google.android.gms.ads.AdListener
                public final void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // As in loadBannerAd, a failure hides the activity's google_native_lv area as
                    // well as this container.
                    try {
                        activity.findViewById(R.id.google_native_lv).setVisibility(View.GONE);
                        linearLayout.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                // com.google.android.gms.ads.AdListener
                public final void onAdImpression() {
                    super.onAdImpression();
                }


                @Override
                public final void onAdLoaded() {
                    Log.i("Ads", "onAdLoaded");
                }

                @Override
                public final void onAdOpened() {
                    Log.i("Ads", "onAdOpened");
                }
            });
            bannerAdView.loadAd(new AdRequest.Builder().build());
            linearLayout.removeAllViews();
            linearLayout.addView(bannerAdView);
            return;
        }
        try {
            bannerAdView.setVisibility(View.GONE);
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        try {
            linearLayout.setVisibility(View.GONE);
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        try {
            linearLayout.removeAllViews();
        } catch (Exception e5) {
            e5.printStackTrace();
        }
    }

    /**
     * Starts an asynchronous interstitial load and returns at once; the ad is only stored, not
     * shown, so a caller that reads interstitialAd right after this call still sees the previous
     * value or null.
     */
    public static void loadInterstitialAd(Activity activity) {
        InterstitialAd.load(activity, AdIds.interstitialAdUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
            public final void onAdFailedToLoad(LoadAdError loadAdError) { }
            @Override
            // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
            public final void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }
        });

    }

    /**
     * Binds an inflated native_ad layout to the ad in three stages: each asset view is registered
     * on the NativeAdView by id, then each asset is copied into its view, and setNativeAd attaches
     * the ad last. The views must be registered first because the fill steps read them back
     * through the getters, and attaching last means the SDK registers views that already hold
     * content.
     */
    public static void populateNativeAdView(NativeAd ad, NativeAdView nativeAdView) {
        try {
            nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        try {
            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        try {
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        } catch (Exception e5) {
            e5.printStackTrace();
        }
        try {
            nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        } catch (Exception e6) {
            e6.printStackTrace();
        }
        try {
            nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        } catch (Exception e7) {
            e7.printStackTrace();
        }
        try {
            nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
        } catch (Exception e8) {
            e8.printStackTrace();
        }
        try {
            nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        } catch (Exception e9) {
            e9.printStackTrace();
        }
        // The headline has no null check; a missing headline view or one that is not a TextView
        // only prints a stack trace.
        try {
            ((TextView) nativeAdView.getHeadlineView()).setText(ad.getHeadline());
        } catch (Exception e10) {
            e10.printStackTrace();
        }
        // Optional assets follow one pattern: a null asset hides its view, otherwise the view is
        // shown and filled. Text assets use INVISIBLE, so their space stays reserved, while the
        // icon uses GONE, so the layout closes the gap.
        if (ad.getBody() == null) {
            try {
                nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
            } catch (Exception e11) {
                e11.printStackTrace();
            }
        } else {
            try {
                nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            } catch (Exception e12) {
                e12.printStackTrace();
            }
            try {
                ((TextView) nativeAdView.getBodyView()).setText(ad.getBody());
            } catch (Exception e13) {
                e13.printStackTrace();
            }
        }
        if (ad.getCallToAction() == null) {
            try {
                nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
            } catch (Exception e14) {
                e14.printStackTrace();
            }
        } else {
            try {
                nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            } catch (Exception e15) {
                e15.printStackTrace();
            }
            try {
                ((Button) nativeAdView.getCallToActionView()).setText(ad.getCallToAction());
            } catch (Exception e16) {
                e16.printStackTrace();
            }
        }
        if (ad.getIcon() == null) {
            try {
                nativeAdView.getIconView().setVisibility(View.GONE);
            } catch (Exception e17) {
                e17.printStackTrace();
            }
        } else {
            try {
                ((ImageView) nativeAdView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
            } catch (Exception e18) {
                e18.printStackTrace();
            }
            try {
                nativeAdView.getIconView().setVisibility(View.VISIBLE);
            } catch (Exception e19) {
                e19.printStackTrace();
            }
        }
        if (ad.getPrice() == null) {
            try {
                nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
            } catch (Exception e20) {
                e20.printStackTrace();
            }
        } else {
            try {
                nativeAdView.getPriceView().setVisibility(View.VISIBLE);
            } catch (Exception e21) {
                e21.printStackTrace();
            }
            try {
                ((TextView) nativeAdView.getPriceView()).setText(ad.getPrice());
            } catch (Exception e22) {
                e22.printStackTrace();
            }
        }
        if (ad.getStore() == null) {
            try {
                nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
            } catch (Exception e23) {
                e23.printStackTrace();
            }
        } else {
            try {
                nativeAdView.getStoreView().setVisibility(View.VISIBLE);
            } catch (Exception e24) {
                e24.printStackTrace();
            }
            try {
                ((TextView) nativeAdView.getStoreView()).setText(ad.getStore());
            } catch (Exception e25) {
                e25.printStackTrace();
            }
        }
        if (ad.getStarRating() == null) {
            try {
                nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
            } catch (Exception e26) {
                e26.printStackTrace();
            }
        } else {
            // getStarRating returns a Double, and floatValue narrows it for RatingBar; for example
            // 4.5 becomes 4.5f.
            try {
                ((RatingBar) nativeAdView.getStarRatingView()).setRating(ad.getStarRating().floatValue());
            } catch (Exception e27) {
                e27.printStackTrace();
            }
            try {
                nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
            } catch (Exception e28) {
                e28.printStackTrace();
            }
        }
        if (ad.getAdvertiser() == null) {
            try {
                nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } catch (Exception e29) {
                e29.printStackTrace();
            }
        } else {
            try {
                ((TextView) nativeAdView.getAdvertiserView()).setText(ad.getAdvertiser());
            } catch (Exception e30) {
                e30.printStackTrace();
            }
            try {
                nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
            } catch (Exception e31) {
                e31.printStackTrace();
            }
        }
        try {
            nativeAdView.setNativeAd(ad);
        } catch (Exception e32) {
            e32.printStackTrace();
        }
    }

    /**
     * When a native ad is cached and a container is given, the ad is inflated into native_ad and
     * shown at once with no new request; otherwise a fresh request is built. With a null container
     * the request is still made: when the ad arrives it is cached first, the add to the null
     * container throws and is caught, and the next call with a real container shows that ad at
     * once.
     */
    public static void loadNativeAd(Activity activity, LinearLayout linearLayout) {
        try {
            if (nativeAd == null || linearLayout == null) {
                // The same activity and container go to both callbacks, so success fills the area
                // and failure hides it; the kind argument 0 matters only to
                // DeferredAction.execute, not to the native callback.
                new AdLoader.Builder(activity, AdIds.nativeAdUnitId).forNativeAd(new DeferredAction(0, activity, linearLayout)).withAdListener(new BannerFailureListener(activity, linearLayout)).withNativeAdOptions(new NativeAdOptions.Builder().build()).build().loadAd(new AdRequest.Builder().build());
            } else {
                // The cached ad is reused as it is, so later calls show the same ad until the
                // field is replaced.
                try {
                    NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad, (ViewGroup) null);
                    populateNativeAdView(nativeAd, nativeAdView);
                    // Emptying the container first keeps repeated calls from stacking ad views.
                    linearLayout.removeAllViews();
                    linearLayout.addView(nativeAdView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
