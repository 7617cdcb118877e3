/*
 * Shows a grid of thirty card background images and records which one the user taps before moving
 * on to the card detail screen. onCreate fills cardImages with drawable ids in order c1 to c30 and
 * hands them to ImageGridAdapter. A tap saves the 1-based position under "image" in the "Key"
 * preferences, then starts EnterCardDetailActivity. Back presses, from the system key or the
 * on-screen back image, go through onBackPressed. It shares the static back counter in AdsHelper
 * with the detail screen to decide when an interstitial replaces the back step. A banner is
 * loaded, or the ad area hidden, depending on AdIds.canShowAds.
 */
package com.gardevex.biodatamaker.InviEldaVio;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.Window;
import android.view.WindowManager;

import com.gardevex.biodatamaker.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import base.BaseActivity;

import java.util.ArrayList;

import app.ads.AdsHelper;
import config.AdIds;
import app.eldavio.CardStyleAdCallback;
import app.eldavio.ImageGridAdapter;

public class CardStyleActivity extends BaseActivity {
    /**
     * Static handle to the live screen, set in onCreate and cleared in onDestroy only by the
     * instance that still owns it.
     */
    public static CardStyleActivity instance;
    public Animation clickAnimation;
    /**
     * Drawable resource ids stored as Integer; the list order is the grid order and fixes the
     * number saved for each tap.
     */
    public ArrayList cardImages = new ArrayList();
    public GridView gridView;
    /**
     * 1-based: stays 0 until a tap, then holds the grid position plus one.
     */
    public int selectedImage = 0;

    @Override
    public void onBackPressed() {
        // backAdFlag 0 turns interstitials off, and back then behaves normally. When the counter
        // equals backAdLimit, the superclass is not called. Instead the ad is shown and
        // CardStyleAdCallback takes over, or, if no ad is loaded, a load is requested and the
        // activity finishes. Otherwise the counter goes up by one and back proceeds.
        if (AdsHelper.backAdFlag != 0) {
            // Show the interstitial once the back-press counter reaches the configured value
            if (AdsHelper.backAdLimit == AdsHelper.backClickCount) {
                // Any exception while loading or showing the ad is swallowed, and the return below
                // still runs, so no back step happens in that case.
                try {
                    InterstitialAd ad = AdsHelper.interstitialAd;
                    if (ad == null) {
                        AdsHelper.loadInterstitialAd(this);
                        try {
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // The callback receives this activity in both arguments; what happens
                        // after the ad closes is left to it.
                        ad.setFullScreenContentCallback(new CardStyleAdCallback(this, this));
                        ad.show(this);
                    }
                } catch (Exception e) {
                }
                return;
            }
            // The counter is static and is also advanced by EnterCardDetailActivity.navigate, so
            // presses on both screens count toward the same limit. With limit 2 and counter 0, two
            // presses go back normally and raise it to 2, and the third shows the ad. Nothing in
            // this class resets it.
            AdsHelper.backClickCount++;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_card_style);
        instance = this;
        clickAnimation = AnimationUtils.loadAnimation(this, R.anim.viewpush);
        TextView title = (TextView) findViewById(R.id.tvTitle);
        GridView grid = (GridView) findViewById(R.id.gridCardList);
        gridView = grid;
        ImageView imgBack = (ImageView) findViewById(R.id.imgBack);
        // Routes the on-screen back image through onBackPressed so it follows the same ad counting
        // as the system back key.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CardStyleActivity) CardStyleActivity.this).onBackPressed();
            }
        });
        // The order here is the contract with the saved number: c1 sits at position 0 and is saved
        // as 1, and c30 sits at position 29 and is saved as 30.
        this.cardImages.add(Integer.valueOf(R.drawable.c1));
        this.cardImages.add(Integer.valueOf(R.drawable.c2));
        this.cardImages.add(Integer.valueOf(R.drawable.c3));
        this.cardImages.add(Integer.valueOf(R.drawable.c4));
        this.cardImages.add(Integer.valueOf(R.drawable.c5));
        this.cardImages.add(Integer.valueOf(R.drawable.c6));
        this.cardImages.add(Integer.valueOf(R.drawable.c7));
        this.cardImages.add(Integer.valueOf(R.drawable.c8));
        this.cardImages.add(Integer.valueOf(R.drawable.c9));
        this.cardImages.add(Integer.valueOf(R.drawable.c10));
        this.cardImages.add(Integer.valueOf(R.drawable.c11));
        this.cardImages.add(Integer.valueOf(R.drawable.c12));
        this.cardImages.add(Integer.valueOf(R.drawable.c13));
        this.cardImages.add(Integer.valueOf(R.drawable.c14));
        this.cardImages.add(Integer.valueOf(R.drawable.c15));
        this.cardImages.add(Integer.valueOf(R.drawable.c16));
        this.cardImages.add(Integer.valueOf(R.drawable.c17));
        this.cardImages.add(Integer.valueOf(R.drawable.c18));
        this.cardImages.add(Integer.valueOf(R.drawable.c19));
        this.cardImages.add(Integer.valueOf(R.drawable.c20));
        this.cardImages.add(Integer.valueOf(R.drawable.c21));
        this.cardImages.add(Integer.valueOf(R.drawable.c22));
        this.cardImages.add(Integer.valueOf(R.drawable.c23));
        this.cardImages.add(Integer.valueOf(R.drawable.c24));
        this.cardImages.add(Integer.valueOf(R.drawable.c25));
        this.cardImages.add(Integer.valueOf(R.drawable.c26));
        this.cardImages.add(Integer.valueOf(R.drawable.c27));
        this.cardImages.add(Integer.valueOf(R.drawable.c28));
        this.cardImages.add(Integer.valueOf(R.drawable.c29));
        this.cardImages.add(Integer.valueOf(R.drawable.c30));
        this.gridView.setAdapter(new ImageGridAdapter(getApplicationContext(), this.cardImages));
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                view.startAnimation(CardStyleActivity.this.clickAnimation);
                CardStyleActivity cardStyleActivity = CardStyleActivity.this;
                // Example: tapping the third cell gives i = 2 and stores 3.
                cardStyleActivity.selectedImage = i + 1;
                SharedPreferences.Editor editor = CardStyleActivity.this.getSharedPreferences("Key", MODE_PRIVATE).edit();
                editor.putInt("image", CardStyleActivity.this.selectedImage);
                // apply updates the in-memory value at once and writes to disk in the background,
                // so a screen reading the same "Key" file in this process sees it straight away.
                editor.apply();
                CardStyleActivity.this.startActivity(new Intent(CardStyleActivity.this, EnterCardDetailActivity.class));
            }
        });
        // If the check or a view cast fails, the exception is only printed and the screen keeps
        // working without ads.
        try {
            if (AdIds.canShowAds(this)) {
                AdsHelper.loadSmartBannerAd(this, (LinearLayout) findViewById(R.id.banner_container));
            } else {
                ((RelativeLayout) findViewById(R.id.google_native_lv)).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // a later instance may already have taken the reference
        if (instance == this) {
            instance = null;
        }
    }
}
