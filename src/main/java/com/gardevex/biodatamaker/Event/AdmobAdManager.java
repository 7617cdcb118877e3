/*
 * Builds a banner AdView for the older dashboard, puts it into a caller's RelativeLayout and
 * passes the Mobile Ads SDK's load, failure and close callbacks on to an AdEventListener. Each
 * call makes a new AdView, and the listener gets that view on load.
 */
package com.gardevex.biodatamaker.Event;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import config.AdIds;

/**
 * Banners of the older dashboard.
 */
public class AdmobAdManager {

    /**
     * Kept from the constructor; LoadAdaptiveBanner works from the activity passed to it, not from
     * this context.
     */
    Context mContext;

    public AdmobAdManager(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Puts a full-width banner into the layout and reports its load, failure (logged under name)
     * and close through the listener.
     */
    public void LoadAdaptiveBanner(Activity activity, RelativeLayout layout, final String name, final AdEventListener listener) {
        final AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AdIds.bannerAdUnitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                listener.onAdLoaded(adView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.w(name, "banner: " + loadAdError);
                // The error's string form is what the listener gets as its error code.
                listener.onLoadError(String.valueOf(loadAdError));
            }

            @Override
            public void onAdClosed() {
                listener.onAdClosed();
            }
        });
        // Clearing first leaves one banner in the layout when this is called again for the same
        // layout.
        layout.removeAllViews();
        layout.addView(adView);
        // The request is sent last, after the listener is set, so every outcome reaches it.
        adView.loadAd(new AdRequest.Builder().build());
    }
}
