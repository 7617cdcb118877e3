/*
 * Builds the more-apps screen: it fetches a list of apps over the network, shows a native ad and
 * offers rate, no and yes buttons. A shared Retrofit instance in ApiClient is created on first use
 * and reused afterwards. The request is enqueued once in onCreate, and MoreAppsCallback receives
 * the response on the main thread. Back needs two presses within two seconds. openPlayStore opens
 * a store page for a given package name.
 */
package com.gardevex.biodatamaker.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevex.biodatamaker.R;

import base.BaseActivity;

import java.util.List;

import app.ads.AdsHelper;
import app.ads.AppListResponse;
import app.ads.ItemClickSupport;
import handlers.MoreAppClickHandler;
import network.ApiClient;
import network.ApiService;
import app.ui.CloseActivityClickListener;
import ui.MoreAppsCallback;
import app.ui.MultiActionClickListener;
import app.ui.OpenDashboardClickListener;
import app.ui.RateAppClickListener;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MoreAppActivity extends BaseActivity {
   public static final int INITIAL_VALUE = 0;
    public ImageView backButton;
    public RecyclerView recyclerView;
    public List<AppListResponse.AppItem> moreApps;
    /**
     * Set by the first back press and cleared two seconds later; while it is true, another press
     * leaves the screen.
     */
    public boolean backPressedOnce = false;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.more_apps_layout);

        backButton = findViewById(R.id.img_back);
        recyclerView = findViewById(R.id.recy_more_apps);

        // reuse the click support attached to the list, or attach a new one
        ItemClickSupport itemClickSupport = (ItemClickSupport) recyclerView.getTag(R.id.item_click_support);
        (itemClickSupport == null ? new ItemClickSupport(recyclerView) : itemClickSupport).listener = new MoreAppClickHandler(this, 1);




        // The top back button uses MultiActionClickListener with number 2, not onBackPressed, so
        // it skips the double-press check.
        backButton.setOnClickListener(new MultiActionClickListener(this, 2));
        try {

            // Built only when nothing is stored yet. The first screen to build it fixes the base
            // URL for every later user in the process. Callbacks are posted to the main looper so
            // they can touch views.
            if (ApiClient.retrofit == null) {
                ApiClient.retrofit = new Retrofit.Builder().baseUrl(getString(R.string.more_app_url))
                        .addConverterFactory(GsonConverterFactory.create())
                        .callbackExecutor(new Handler(Looper.getMainLooper())::post).build();
            }
            // The request runs asynchronously and its result goes to MoreAppsCallback on the main
            // thread. A failure while building or enqueuing is only logged, and the rest of the
            // screen still sets up.
            ApiClient.retrofit.create(ApiService.class).getApps().enqueue(new MoreAppsCallback(this));
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("Tag", "Exception--" + ex.getMessage());
        }

        LinearLayout lv_nativeads = findViewById(R.id.lv_nativeads);
        // A native ad is loaded into lv_nativeads.
        AdsHelper.loadNativeAd(this, lv_nativeads);

        /**-----------------Rate this App -----------------*/

        LinearLayout ll_rate = (LinearLayout) findViewById(R.id.ll_rate);
        // ll_rate, ll_no and ll_yes each get their own listener holding this activity.
        ll_rate.setOnClickListener(new RateAppClickListener(this));


        LinearLayout ll_no = (LinearLayout)findViewById(R.id.ll_no);
        ll_no.setOnClickListener(new OpenDashboardClickListener(this));


        LinearLayout ll_yes = (LinearLayout) findViewById(R.id.ll_yes);
        ll_yes.setOnClickListener(new CloseActivityClickListener(this));
    }


    @Override
    public final void onBackPressed() {
        // Example: a press at 0 s shows the toast, a press at 1.5 s exits, and a press at 2.5 s
        // shows the toast again because the flag was cleared at 2 s.
        if (backPressedOnce) {
            super.onBackPressed();

        } else {
            backPressedOnce = true;
            Toast.makeText(MoreAppActivity.this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        }

    }

    public final void openPlayStore(String packageName) {
        final String link = "http://play.google.com/store/apps/details?id=" + packageName;
        Uri uri = Uri.parse(link);
        Intent goofle_play = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store page off the back stack. NEW_DOCUMENT together with
        // MULTIPLE_TASK opens it in its own task.
        goofle_play.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goofle_play);
        } catch (ActivityNotFoundException e) {
            // When nothing handles the flagged intent, the same link is tried again as a plain
            // view intent without flags.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }


}
