package com.gardevex.biodatamaker.Event;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gardevex.biodatamaker.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads.AdsHelper;
import config.AdIds;

/**
 * Ads of the older dashboard: one preloaded interstitial of the older API, and native ads shown
 * in a frame.
 */
public class AdManagerPreLoad {

    private static InterstitialAd mInterstitialAd;

    /**
     * Replaces the preloaded interstitial with a new request.
     */
    public static void loadpreloadFullAds(Context context) {
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(AdIds.interstitialAdUnitId);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The preloaded interstitial, or null before the first load. It may not be loaded yet.
     */
    public static InterstitialAd getpreloadFullAds(Context context) {
        return mInterstitialAd;
    }

    /**
     * Fills the frame with a native ad; without media when showMedia is false. The frame is hidden
     * when no ad loads.
     */
    public static void showGoogleNativeAds(final Activity activity, final FrameLayout frameLayout, final boolean showMedia) {
        new AdLoader.Builder(activity, AdIds.nativeAdUnitId).forNativeAd(nativeAd -> {
            NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad, (ViewGroup) null);
            AdsHelper.populateNativeAdView(nativeAd, nativeAdView);
            if (!showMedia) {
                nativeAdView.findViewById(R.id.ad_media).setVisibility(View.GONE);
            }
            frameLayout.removeAllViews();
            frameLayout.addView(nativeAdView);
            frameLayout.setVisibility(View.VISIBLE);
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                frameLayout.setVisibility(View.GONE);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }
}
