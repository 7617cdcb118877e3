/*
 * Home screen of the app that routes the user to the biodata sections, the template picker and the
 * saved-files gallery. Dashboard cards go through loadAds, which shows a preloaded interstitial
 * when one is ready and opens the target screen only after the ad is closed. Drawer rows close the
 * drawer and start their screen directly, most with a fade transition. setupDrawerToggle binds the
 * drawer and slides the main content along with it. loadBanner shows or hides the banner container
 * by load result, and the back key asks for confirmation before the activity finishes.
 */
package com.gardevex.biodatamaker.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.gardevex.biodatamaker.Event.AdEventListener;
import com.gardevex.biodatamaker.Event.AdManagerPreLoad;
import com.gardevex.biodatamaker.Event.AdmobAdManager;
import com.gardevex.biodatamaker.Event.ExitDialog;
import com.gardevex.biodatamaker.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

public class DashboardActivty extends AppCompatActivity {
    /**
     * Assigned in setupDrawerToggle at the end of onCreate; the click lambdas below read it only
     * when tapped, after onCreate has returned, so by then it is set.
     */
    DrawerLayout mDrawerLayout;
    /**
     * Content panel that onDrawerSlide shifts sideways as the drawer opens.
     */
    LinearLayout mainView;
    ImageView iv_menu;
    ImageView iv_privacy_policy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dashboard_layout);


        // Starts loading an interstitial early so that by the time a card is tapped loadAds may
        // find one ready.
        AdManagerPreLoad.loadpreloadFullAds(DashboardActivty.this);
        CardView cv_pernal_details = (CardView) findViewById(R.id.cv_pernal_details);
        LinearLayout ll_drw_personal_details = (LinearLayout) findViewById(R.id.ll_drw_personal_details);
        LinearLayout ll_drw_maternal = (LinearLayout) findViewById(R.id.ll_drw_maternal);
        LinearLayout ll_drw_education = (LinearLayout) findViewById(R.id.ll_drw_education);
        LinearLayout ll_drw_family_background = (LinearLayout) findViewById(R.id.ll_drw_family_background);
        LinearLayout ll_dra_rate = (LinearLayout) findViewById(R.id.ll_dra_rate);
        ImageView iv_file = (ImageView) findViewById(R.id.iv_file);
        iv_privacy_policy = (ImageView) findViewById(R.id.iv_privacy_policy);


        // Cards route through loadAds and may show an interstitial first, while the drawer rows
        // below start their activity at once.
        cv_pernal_details.setOnClickListener(v -> {
            loadAds(PersonalDetailsActivity.class);
        });

        ll_drw_personal_details.setOnClickListener(v -> {
            // The drawer is closed before launching so it is already shut when the user comes
            // back.
            mDrawerLayout.closeDrawer(Gravity.START);
            startActivity(new Intent(DashboardActivty.this, PersonalDetailsActivity.class));
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);

        });

        iv_file.setOnClickListener(view -> {
            loadAds(GalleryActviity.class);

        });

        CardView cv_create_BioData = (CardView) findViewById(R.id.cv_create_BioData);
        cv_create_BioData.setOnClickListener(v -> {
            loadAds(PersonalDetailsActivity.class);

        });

        CardView cv_materanl_detail = (CardView) findViewById(R.id.cv_materanl_detail);
        cv_materanl_detail.setOnClickListener(v -> {
            loadAds(MaternalDetailsActivity.class);
        });

        ll_drw_maternal.setOnClickListener(v -> {
            mDrawerLayout.closeDrawer(Gravity.START);

            // Unlike the other drawer rows, no fade transition is applied here, so the default
            // activity animation plays.
            startActivity(new Intent(DashboardActivty.this, MaternalDetailsActivity.class));

        });

        CardView cv_education = (CardView) findViewById(R.id.cv_education);
        cv_education.setOnClickListener(v -> {
            loadAds(EducationDetailsActivity.class);

        });

        ll_drw_education.setOnClickListener(v -> {
            mDrawerLayout.closeDrawer(Gravity.START);

            startActivity(new Intent(DashboardActivty.this, EducationDetailsActivity.class));
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);

        });

        CardView cv_family_bg = (CardView) findViewById(R.id.cv_family_bg);
        cv_family_bg.setOnClickListener(v -> {
            loadAds(FamilyBgDetailsActivity.class);

        });


        ll_drw_family_background.setOnClickListener(v -> {
            mDrawerLayout.closeDrawer(Gravity.START);

            startActivity(new Intent(DashboardActivty.this, FamilyBgDetailsActivity.class));
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);

        });


        CardView cv_template = (CardView) findViewById(R.id.cv_template);
        cv_template.setOnClickListener(v -> {
            loadAds(SelectTemplActivity.class);

        });

        CardView cv_rate_us = (CardView) findViewById(R.id.cv_rate_us);
        cv_rate_us.setOnClickListener(v -> {
            mDrawerLayout.closeDrawer(Gravity.START);
            try {
                // The store listing is built from this app's own package name; if no app handles
                // ACTION_VIEW the exception is swallowed and the tap does nothing.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(intent);
            } catch (Exception ignored) {
            }

        });

        ll_dra_rate.setOnClickListener(v -> {
            mDrawerLayout.closeDrawer(Gravity.START);
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(intent);
            } catch (Exception ignored) {
            }

        });


        iv_privacy_policy.setOnClickListener(v -> {
            mDrawerLayout.closeDrawer(Gravity.START);
            try {
                // Same pattern as the rate links: opens the policy page in an external viewer and
                // ignores any failure to start it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-policy.example/privacy-policy.html"));
                startActivity(intent);
            } catch (Exception ignored) {
            }

        });


        // Must run inside onCreate because it assigns mDrawerLayout, which every drawer-closing
        // listener above depends on.
        setupDrawerToggle();
        loadBanner(new AdmobAdManager(this), (RelativeLayout) findViewById(R.id.rl_ads));
    }

    /**
     * Shows the preloaded interstitial if it is loaded and defers navigation to its close
     * callback; otherwise it navigates immediately. Either way it requests a fresh interstitial,
     * so the next tap has a chance of finding one ready.
     */
    private void loadAds(final Class mClass) {

        InterstitialAd mInterstitialAd = AdManagerPreLoad.getpreloadFullAds(DashboardActivty.this);
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            // The listener is attached before show() so that onAdClosed is in place when the user
            // dismisses the ad.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Code to be executed when an ad request fails.
                }

                @Override
                public void onAdOpened() {
                    // Code to be executed when the ad is displayed.
                }

                @Override
                public void onAdClicked() {
                    // Code to be executed when the user clicks on an ad.
                }

                @Override
                public void onAdLeftApplication() {
                    // Code to be executed when the user has left the app.
                }

                @Override
                public void onAdClosed() {
                    // Code to be executed when the interstitial ad is closed.
                    AdManagerPreLoad.loadpreloadFullAds(DashboardActivty.this);

                    // Navigation happens only here, after the ad closes, so the user sees the ad
                    // before the target screen.
                    startActivity(new Intent(getApplicationContext(), mClass));
                }
            });
            mInterstitialAd.show();
        } else {
            // No ad ready (null or still loading): the user is not kept waiting and goes straight
            // to the target screen.
            AdManagerPreLoad.loadpreloadFullAds(DashboardActivty.this);
            startActivity(new Intent(getApplicationContext(), mClass));
        }
    }

    /**
     * Binds the drawer, the menu icon and a toggle whose slide callback moves the main content
     * together with the drawer.
     */
    void setupDrawerToggle() {
        mDrawerLayout = findViewById(R.id.drawerlayout);
        mainView = findViewById(R.id.mainView);

        iv_menu = (ImageView) findViewById(R.id.img_drawer);
        iv_menu.setOnClickListener(view -> mDrawerLayout.openDrawer(Gravity.START));

        ActionBarDrawerToggle mToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.app_name, R.string.app_name) {
            @Override
            public void onDrawerOpened(View drawerView) {
                // Asks for the options menu to be rebuilt whenever the drawer finishes opening or
                // closing.
                supportInvalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View view) {
                supportInvalidateOptionsMenu();

            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);

                // Offset runs from 0 (closed) to 1 (open); with a 300 px drawer at offset 0.5 the
                // content moves 150 px, and when fully open it moves by the whole drawer width.
                float moveFactor = (drawerView.getWidth() * slideOffset);
                mainView.setTranslationX(moveFactor);
                // Keeps the drawer drawn above the shifted content, and requestLayout makes the
                // change take effect during the slide.
                mDrawerLayout.bringChildToFront(drawerView);
                mDrawerLayout.requestLayout();
            }
        };
        mToggle.setDrawerIndicatorEnabled(true);
        mDrawerLayout.setDrawerListener(mToggle);
        // Aligns the toggle's indicator with the drawer's current open or closed state.
        mToggle.syncState();

    }


    /* ---------------------------Load Banner Ads----------------------------- */
    private void loadBanner(AdmobAdManager mAdmobAdManager, final RelativeLayout ll_banner) {
        // The container becomes visible only once an ad has loaded and is removed from layout on
        // error, so a failed banner leaves no empty gap.
        mAdmobAdManager.LoadAdaptiveBanner(DashboardActivty.this, ll_banner, getResources().getString(R.string.app_name), new AdEventListener() {
            @Override
            public void onAdLoaded(Object mObject) {
                ll_banner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadError(String strErrorCode) {
                ll_banner.setVisibility(View.GONE);
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour: only the exit choice finishes the activity, and
        // cancel just dismisses the dialog.
        ExitDialog mExitDialog = new ExitDialog(new ExitDialog.ExitListener() {
            @Override
            public void onexit(View v, Dialog mDialog) {
                mDialog.dismiss();
                finish();
            }

            @Override
            public void onCancle(View v, Dialog mDialog) {
                mDialog.dismiss();
            }
        });
        mExitDialog.show(getSupportFragmentManager(), "");
    }

}
