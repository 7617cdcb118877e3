/*
 * Lists the message strings in AppApplication.stringArray and lets the user pick one for
 * EnterCardDetailActivity. The chosen text is stored in the static AppApplication.stringValue, and
 * any open EnterCardDetailActivity is finished through its static instance field. A fresh one is
 * then started, and this screen closes. Back handling uses the same static AdsHelper flag, limit
 * and click count as the invitation details screen, so presses on both screens add to one shared
 * count.
 */
package com.gardevex.biodatamaker.InviEldaVio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.view.Window;
import android.view.WindowManager;

import com.gardevex.biodatamaker.R;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.AdsHelper;
import config.AdIds;

import app.eldavio.MessageListAdapter;
import app.eldavio.MessageContentAdCallback;
import app.eldavio.AppApplication;

public class MessageContentActivity extends BaseActivity {
    public static MessageContentActivity instance;
    /**
     * Starts as an empty ArrayList and is replaced in onCreate by the fixed-size list view of
     * stringArray that Arrays.asList returns.
     */
    public List contentList;
    public ListView contentListView;
    public MessageListAdapter contentAdapter;

    @Override
    public final void onBackPressed() {
        // Same back logic as handleBackPress in the invitation screen: when the shared count
        // equals the limit, it either loads an interstitial and finishes or shows the loaded one
        // with MessageContentAdCallback, and otherwise it adds one to the count and goes back.
        if (AdsHelper.backAdFlag != 0) {
            int interval =AdsHelper.backAdLimit;
            int count = AdsHelper.backClickCount;
            if (interval == count) {
                try {
                    if (AdsHelper.interstitialAd == null) {
                        AdsHelper.loadInterstitialAd(MessageContentActivity.this);
                        try {
                            finish();
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    else {
                        AdsHelper.interstitialAd.setFullScreenContentCallback(new MessageContentAdCallback(this,MessageContentActivity.this));
                        AdsHelper.interstitialAd.show(this);
                    }
                }
                catch (Exception e) {
                    // ignored
                }
                return;
            }
            else {
                AdsHelper.backClickCount = count + 1;
                super.onBackPressed();
                return;
            }
        }
        else {
            super.onBackPressed();
        }
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_msg_content);
        instance = this;
        findViewById(R.id.tvTitle);
        contentList = new ArrayList();
        contentAdapter = new MessageListAdapter(this);
        ((ImageView) findViewById(R.id.imgBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The on-screen back image calls onBackPressed, so it goes through the same ad
                // counting as the system back key.
                onBackPressed();
            }
        });
        try {
            // If stringArray is null, Arrays.asList throws and finish is called, but onCreate
            // keeps going with the empty list from above, so the adapter is still set up.
            contentList = Arrays.asList(AppApplication.stringArray);
        }
        catch (Exception e) {
            finish();
        }
        contentListView = (ListView) findViewById(R.id.listEventContain);
        MessageListAdapter messageListAdapter = contentAdapter;
        // The list is handed to the adapter through its field before setAdapter, so the first
        // layout already sees the messages.
        messageListAdapter.messages = contentList;
        contentListView.setAdapter(messageListAdapter);
        contentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position indexes the same list the adapter shows, so the tapped row's text
                // is what gets stored.
                AppApplication.stringValue = contentList.get(position).toString();
                // Finishing the existing detail screen first means the one started next replaces
                // it rather than stacking a second copy above it.
                Activity detailActivity = EnterCardDetailActivity.instance;
                if (detailActivity != null) {
                    detailActivity.finish();
                }
                startActivity(new Intent().setClass(MessageContentActivity.this, EnterCardDetailActivity.class));
                finish();
            }
        });
        try {
            // Same ad rule as the invitation screen: a banner when allowed, otherwise the native
            // container is hidden, and errors are printed.
            if (AdIds.canShowAds(MessageContentActivity.this)) {
                AdsHelper.loadSmartBannerAd(MessageContentActivity.this, (LinearLayout) findViewById(R.id.banner_container));
            }
            else {
                ((RelativeLayout) findViewById(R.id.google_native_lv)).setVisibility(View.GONE);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // a later instance may already have taken the reference
        if (instance == this) {
            instance = null;
        }
    }
}
