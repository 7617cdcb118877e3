/*
 * Shows the images saved in the app's private BioData folder as a two-column grid, or a no-data
 * panel when there are none. loadImages rescans the folder in onCreate and again in every
 * onResume, so the grid picks up files written while the screen was away. Back presses can be
 * turned into an interstitial through counters shared in AdsHelper; the adapter receives this
 * activity as its GalleryHost.
 */
package com.gardevex.biodatamaker.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevex.biodatamaker.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AdsHelper;
import app.ui.GalleryAdCallback;
import app.ui.GalleryAdapter;

import base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

import config.AdIds;

public class GalleryActviity extends BaseActivity implements GalleryAdapter.GalleryHost {

    /**
     * Replaced, not appended to, by each loadImages call; the adapter gets the list built on that
     * call.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    public RelativeLayout noDataLayout;
    public RecyclerView recyclerView;
    @Override
    public final void onBackPressed() {

        // When backAdFlag is non-zero, back presses are counted in the shared
        // AdsHelper.backClickCount. On the press where the count equals backAdLimit, the ad path
        // runs instead of the normal back. For example, with a limit of 2, presses at counts 0 and
        // 1 go back normally and the press at count 2 takes the ad path. The count is not reset
        // here.
        if (AdsHelper.backAdFlag != 0) {
            if (AdsHelper.backAdLimit == AdsHelper.backClickCount) {
                try {
                    InterstitialAd interstitialAd = AdsHelper.interstitialAd;
                    if (interstitialAd == null) {
                        AdsHelper.loadInterstitialAd(this);
                        try {
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // GalleryAdCallback gets this activity twice, once for each constructor
                        // argument. It handles whatever happens after the ad is dismissed or
                        // fails.
                        interstitialAd.setFullScreenContentCallback(new GalleryAdCallback(this, this));
                        interstitialAd.show(this);
                    }
                    // The ad path returns without calling super.onBackPressed and without touching
                    // backClickCount. With no ad cached, finish() closes the screen directly
                    // instead.
                    return;
                } catch (Exception ex) {
                    return;

                }
            }
            // The count only grows on presses that take the normal back.
            int i = AdsHelper.backClickCount + 1;
            AdsHelper.backClickCount=i;
        }
        super.onBackPressed();


    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.gallery_layout);
        LinearLayout ll_ads = findViewById(R.id.rl_ads);

        // A failure while setting up the ad is only logged, so the gallery still loads.
        try {
            if (!AdIds.canShowAds(this)) {
                ((RelativeLayout)findViewById(R.id.google_native_lv)).setVisibility(View.GONE);
            } else {
                AdsHelper.loadNativeAd(this, ll_ads);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        recyclerView = (RecyclerView) findViewById(R.id.rv_gallery);

        noDataLayout = (RelativeLayout) findViewById(R.id.noData);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The back arrow goes through onBackPressed, so it follows the same ad counting as
                // the system back key.
                onBackPressed();
            }
        });
        loadImages();

    }

    /**
     * The folder is created under internal storage if it does not exist yet.
     */
    public final void loadImages() {
        File mediaStorageDir = new File(getFilesDir().getAbsolutePath(), "BioData");
        String mediaStoragePath = "";
        if (mediaStorageDir.exists() || mediaStorageDir.mkdirs()) {
            mediaStoragePath = mediaStorageDir.getAbsolutePath();
        }
        Log.e("Tag", "dir " + mediaStoragePath);

        ArrayList<String> filteredImageList = new ArrayList<>();

        File dir = new File(mediaStoragePath);
        File[] files = dir.listFiles();

        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                // The suffix match is case-sensitive: "a.png" is listed but "a.PNG" and "a.JPG"
                // are not. The order follows listFiles, which does not promise any sorting.
                if (files[i].toString().endsWith(".jpg") || files[i].toString().endsWith(".jpeg") || files[i].toString().endsWith(".png")) {
                    filteredImageList.add(String.valueOf(files[i]));
                }
            }
        }

        imagePaths = filteredImageList;

        // A new two-column grid manager and adapter are set on each load; an empty result hides
        // the list and shows the noData panel instead.
        if (imagePaths.size() > 0) {
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
            GalleryAdapter myrecyclerViewAdapter = new GalleryAdapter(this, imagePaths, this);
            recyclerView.setAdapter(myrecyclerViewAdapter);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        loadImages();
    }

}
