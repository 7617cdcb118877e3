/*
 * Runs the main dashboard screen: a side drawer and a panel of rows, each wired to a click
 * listener built from this activity and a number, plus interstitial and banner ads and an exit
 * dialog on back. onCreate does all the wiring after the layout is inflated. It installs the
 * drawer indicator itself through the toggle's public fields and then registers the toggle on the
 * DrawerLayout. showAdThenStart starts a given intent, putting the cached interstitial in front of
 * it when AdsHelper holds one. The ad state it reads and resets lives in static AdsHelper fields
 * shared with other screens.
 */
package com.gardevex.biodatamaker.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.gardevex.biodatamaker.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AdsHelper;
import app.ads.ExitAdDialog;
import app.ui.DashDrawerToggle;
import app.ui.DashMenuClickListener;
import app.ui.DashNavClickListener;

import base.BaseActivity;
import base.DrawerToggle;

import config.AdIds;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

public class DashLastedActivity extends BaseActivity  {
  /**
   * Zero is both cardType's starting value and the number given to the ll_eggag row's listener.
   */
  public static final int DEFAULT_VALUE = 0;
  public int cardType = DEFAULT_VALUE;
    /**
     * Assigned in onCreate, then handed to DashDrawerToggle and registered as that toggle's drawer
     * listener.
     */
    public DrawerLayout drawerLayout;
    public TextView tv_1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dash_layout);
        // The flag is applied after setContentView, so the dashboard window runs fullscreen
        // without a status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Requests an interstitial up front; showAdThenStart reads AdsHelper.interstitialAd and
        // starts its intent directly while that is still null.
        AdsHelper.loadInterstitialAd(this);
        tv_1 = findViewById(R.id.tv_1);
        // tv_1 has to be looked up after setContentView; the gradient runs vertically from white
        // to green over one line height of tv_1 and repeats below it.
        LinearGradient linearGradient = new LinearGradient(0,0,0,
                tv_1.getLineHeight(), Color.parseColor("#FFFFFF"), Color.parseColor("#008000"), Shader.TileMode.REPEAT);

        drawerLayout =findViewById(R.id.drawer_layout);

        LinearLayout drawer_item2=findViewById(R.id.ll_drw_persanl);
        LinearLayout drawer_item3=findViewById(R.id.ll_drw_merital);
        LinearLayout drawer_item4=findViewById(R.id.ll_drw_education);
        LinearLayout drawer_item5=findViewById(R.id.ll_dra_creation);
        LinearLayout drawer_item6=findViewById(R.id.ll_drw_rate);
        LinearLayout drawer_item7=findViewById(R.id.ll_drw_family);
        LinearLayout drawer_item8=findViewById(R.id.ll_drw_template);
        LinearLayout drawer_item9=findViewById(R.id.ll_dra_pp);
        LinearLayout drawer_item10=findViewById(R.id.ll_dra_genaral);
        LinearLayout drawer_item11=findViewById(R.id.ll_dra_birthday);
        LinearLayout drawer_item12=findViewById(R.id.ll_dra_wedding);
        LinearLayout drawer_item13=findViewById(R.id.ll_dra_anisary);
        LinearLayout drawer_item14=findViewById(R.id.ll_dra_eggage);
        LinearLayout drawer_item15=findViewById(R.id.ll_dra_party);

        // Each drawer row gets one listener made from this activity and a number. The same number
        // can appear with both listener classes, so only the class and number together tell rows
        // apart. For example, 10 goes to the ll_drw_persanl row as a menu listener and to the
        // ll_drw_education row as a nav listener.
        drawer_item8.setOnClickListener(new DashMenuClickListener(this, 7));
        drawer_item2.setOnClickListener(new DashMenuClickListener(this, 10));
        drawer_item4.setOnClickListener(new DashNavClickListener(this, 10));
        drawer_item3.setOnClickListener(new DashMenuClickListener(this, 11));
        drawer_item7.setOnClickListener(new DashNavClickListener(this, 11));
        drawer_item5.setOnClickListener(new DashMenuClickListener(this, 12));
        drawer_item9.setOnClickListener(new DashNavClickListener(this, 12));
        drawer_item6.setOnClickListener(new DashMenuClickListener(this, 13));
        drawer_item10.setOnClickListener(new DashNavClickListener(this, 13));
        drawer_item11.setOnClickListener(new DashMenuClickListener(this, 14));
        drawer_item12.setOnClickListener(new DashNavClickListener(this, 7));
        drawer_item13.setOnClickListener(new DashMenuClickListener(this, 8));
        drawer_item14.setOnClickListener(new DashNavClickListener(this, 8));
        drawer_item15.setOnClickListener(new DashMenuClickListener(this, 9));
// mainlinear is passed to the toggle together with the drawer layout.
LinearLayout mainlinear=findViewById(R.id.main);
        ImageView iv_menu=findViewById(R.id.iv_menu);
        // The menu icon uses the nav listener with number 9, which the ll_dra_party row also uses
        // with the menu listener class.
        iv_menu.setOnClickListener(new DashNavClickListener(this, 9));
        DrawerToggle actionBarDrawerToggle = new DashDrawerToggle(this, this, drawerLayout, mainlinear);

        // enable the drawer indicator
        if (!actionBarDrawerToggle.drawerIndicatorEnabled) {
            // descRes is closeDescRes only when a start drawer exists and is open. With no start
            // drawer it is openDescRes.
            DrawerArrowDrawable arrowDrawable = actionBarDrawerToggle.arrowDrawable;
            int descRes = actionBarDrawerToggle.drawerLayout.isDrawerOpen(GravityCompat.START)
                    ? actionBarDrawerToggle.closeDescRes : actionBarDrawerToggle.openDescRes;
            // warnedNavigationHidden limits this warning to one log line per toggle, even though
            // both indicator blocks below contain the same check.
            if (!actionBarDrawerToggle.warnedNavigationHidden && !actionBarDrawerToggle.delegate.isNavigationVisible()) {
                Log.w("ActionBarDrawerToggle",
                        "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                actionBarDrawerToggle.warnedNavigationHidden = true;
            }
            // Puts the arrow drawable in as the navigation icon, with the open or close
            // description that matches the drawer's current state.
            actionBarDrawerToggle.delegate.setUpIndicator(arrowDrawable, descRes);
            // Setting the flag here means the block below also runs, which reapplies the indicator
            // after the arrow position has been set.
            actionBarDrawerToggle.drawerIndicatorEnabled = true;
        }

        // setDrawerListener keeps a single listener and replaces any earlier one, so the toggle
        // gets the drawer's slide and open/close events.
        drawerLayout.setDrawerListener(actionBarDrawerToggle);

        // sync the indicator with the current drawer state
        // The position is 1.0 only when a start drawer exists and is open.
        // Otherwise, including when there is no start drawer, it is 0.0.
        actionBarDrawerToggle.setPosition(actionBarDrawerToggle.drawerLayout.isDrawerOpen(GravityCompat.START) ? 1.0F : 0.0F);
        // The flag is true at this point on every path, whether it started true or was set just
        // above. So the indicator is installed again with a description matching the position set
        // on the line before.
        if (actionBarDrawerToggle.drawerIndicatorEnabled) {
            DrawerArrowDrawable arrowDrawable = actionBarDrawerToggle.arrowDrawable;
            int descRes = actionBarDrawerToggle.drawerLayout.isDrawerOpen(GravityCompat.START)
                    ? actionBarDrawerToggle.closeDescRes : actionBarDrawerToggle.openDescRes;
            if (!actionBarDrawerToggle.warnedNavigationHidden && !actionBarDrawerToggle.delegate.isNavigationVisible()) {
                Log.w("ActionBarDrawerToggle",
                        "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                actionBarDrawerToggle.warnedNavigationHidden = true;
            }
            actionBarDrawerToggle.delegate.setUpIndicator(arrowDrawable, descRes);
        }


        getSharedPreferences("MyPref", MODE_PRIVATE);

        // Without ads, the native ad container google_native_lv is hidden. Otherwise a banner is
        // loaded into ll_banner instead.
        if (!AdIds.canShowAds(this)) {
            ((RelativeLayout)findViewById(R.id.google_native_lv)).setVisibility(View.GONE);
        } else {

            LinearLayout adContainer = findViewById(R.id.ll_banner);
            AdsHelper.loadBannerAd(this, adContainer);
        }
        LinearLayout ll_per_info =(LinearLayout) findViewById(R.id.ll_per_info);
        LinearLayout ll_marital_status =(LinearLayout) findViewById(R.id.ll_marital_status);
        LinearLayout ll_education =(LinearLayout) findViewById(R.id.ll_education);
        LinearLayout ll_family =(LinearLayout) findViewById(R.id.ll_family);
        LinearLayout ll_templpate =(LinearLayout) findViewById(R.id.ll_templpate);
        LinearLayout ll_my_creation =(LinearLayout) findViewById(R.id.ll_my_creation);
         LinearLayout ll_general =(LinearLayout) findViewById(R.id.ll_general);
        LinearLayout ll_birthday =(LinearLayout) findViewById(R.id.ll_birthday);
         LinearLayout ll_wedding =(LinearLayout) findViewById(R.id.ll_wedding);
         LinearLayout ll_anissary =(LinearLayout) findViewById(R.id.ll_anissary);
        LinearLayout ll_eggag =(LinearLayout) findViewById(R.id.ll_eggag);
        LinearLayout ll_party =(LinearLayout) findViewById(R.id.ll_party);
        LinearLayout ll_rate =(LinearLayout) findViewById(R.id.ll_rate);
        LinearLayout ll_pp =(LinearLayout) findViewById(R.id.ll_pp);

            // The dashboard rows follow the same scheme as the drawer. Numbers 0 to 6 are each
            // given once to a menu listener and once to a nav listener. For example, 0 goes to
            // ll_per_info as a menu listener and to ll_eggag as a nav listener.
            ll_per_info.setOnClickListener(new DashMenuClickListener(this, 0));
            ll_marital_status.setOnClickListener(new DashNavClickListener(this, 2));

            ll_education.setOnClickListener(new DashMenuClickListener(this, 3));
            ll_family.setOnClickListener(new DashNavClickListener(this, 3));

            ll_templpate.setOnClickListener(new DashMenuClickListener(this, 4));
            ll_my_creation.setOnClickListener(new DashNavClickListener(this, 4));

            ll_general.setOnClickListener(new DashMenuClickListener(this, 5));
            ll_birthday.setOnClickListener(new DashNavClickListener(this, 5));

            ll_wedding.setOnClickListener(new DashMenuClickListener(this, 6));
            ll_anissary.setOnClickListener(new DashNavClickListener(this, 6));

            ll_eggag.setOnClickListener(new DashNavClickListener(this, DEFAULT_VALUE));
            ll_party.setOnClickListener(new DashMenuClickListener(this, 1));

            ll_rate.setOnClickListener(new DashNavClickListener(this, 1));
            ll_pp.setOnClickListener(new DashMenuClickListener(this, 2));

    }





    /**
     * Any exception inside is caught and dropped without logging, and in that case the intent is
     * not started by this method.
     */
    public final void showAdThenStart(Intent intent) {
        try {
            InterstitialAd interstitialAd = AdsHelper.interstitialAd;
            // With no ad cached, the next load is requested and the intent starts right away,
            // without waiting for an ad.
            if (interstitialAd == null) {
                AdsHelper.loadInterstitialAd(this);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The callback is set before show so that both the dismiss and the failure reach
                // it. Both reload the next ad and then start the same intent.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public final void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        AdsHelper.loadInterstitialAd(DashLastedActivity.this);
                        try {
                            // Only a dismissed ad resets the shared count. With a limit of 3, a
                            // count of 3 goes back to 0, while a count of 2 is left as it is. The
                            // failure path and the no-ad path leave it unchanged.
                            if (AdsHelper.clickAdLimit == AdsHelper.clickCount) {
                                AdsHelper.clickCount = 0;
                            }
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public final void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        AdsHelper.loadInterstitialAd(DashLastedActivity.this);
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                interstitialAd.show(this);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onBackPressed()
    {
        // super.onBackPressed is not called, so a back press only opens the exit dialog, shown
        // under an empty fragment tag.
        ExitAdDialog exitAdDialog = new ExitAdDialog(new ExitCallback(this));

        exitAdDialog.show(getSupportFragmentManager(),"");

    }

    /**
     * Called by DashDrawerToggle when the drawer opens or closes; like the older dashboard, it
     * refreshes the options menu.
     */
    public void onDrawerToggled() {
        supportInvalidateOptionsMenu();
    }

    /**
     * The exit dialog's listener: it holds the activity that Yes closes.
     */
    public static final class ExitCallback implements ExitAdDialog.ExitDialogListener {
        public final DashLastedActivity activity;

        public ExitCallback(DashLastedActivity activity) {
            this.activity = activity;
        }
    }

}
