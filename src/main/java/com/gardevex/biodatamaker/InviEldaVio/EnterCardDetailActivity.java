/*
 * Lets the user pick or type a title and message for a card, starting from the sample texts of one
 * of six categories. onCreate reads the category number stored under "text" in the "Key1"
 * preferences, loads the matching title and content string arrays, and fills both fields. The
 * previous and next arrows cycle through the samples and use two static history lists to step back
 * to earlier text. The buttons in this class set the nextScreen string and then call navigate.
 * "back" applies the shared interstitial back counter, "messagecontent" opens
 * MessageContentActivity after the sample array is published to AppApplication, and "detail" opens
 * EnterInvitationDetailsActivity after the texts are saved under "Key".
 */
package com.gardevex.biodatamaker.InviEldaVio;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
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
import app.eldavio.AppApplication;
import app.eldavio.EnterCardDetailAdCallback;
import app.eldavio.EnterCardDetailBackListener;

public class EnterCardDetailActivity extends BaseActivity {
    /**
     * Static handle set in onCreate and cleared in onDestroy only by the instance that still owns
     * it.
     */
    public static EnterCardDetailActivity instance;
    /**
     * Static, so entries outlive one screen and are shared by every instance. Each next press
     * pushes the text being replaced, and each previous press pops the newest entry. Nothing in
     * this class clears it.
     */
    public static ArrayList<String> contentHistory = new ArrayList<>();
    /**
     * Same push and pop rule as contentHistory, applied to the title field.
     */
    public static ArrayList<String> titleHistory = new ArrayList<>();
    public Animation clickAnimation;
    public EditText contentEdit;
    public String[] contentSamples;
    /**
     * Position in contentSamples, advanced only by the content next arrow and wrapped to 0 past
     * the end; previous presses leave it unchanged.
     */
    public int contentIndex = 0;
    public ImageView contentNextButton;
    public ImageView contentPrevButton;
    public TextView messageView;
    /**
     * Selects the branch in navigate; each listener assigns it just before calling navigate.
     */
    public String nextScreen = "back";
    public Button nextButton;
    public Resources resources;
    /**
     * Category read in onCreate; it also decides which content array the message view publishes.
     */
    public int textType;
    public EditText titleEdit;
    public ImageView titleNextButton;
    public ImageView titlePrevButton;
    public String[] titleSamples;
    /**
     * Position in titleSamples, with the same wrap rule as contentIndex.
     */
    public int titleIndex = 0;
    public Button backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_content);
        SharedPreferences preferences = getSharedPreferences("MyPref", MODE_PRIVATE);
        this.clickAnimation = AnimationUtils.loadAnimation(this, R.anim.viewpush);
        TextView title = (TextView) findViewById(R.id.tvTitle);
        this.nextButton = (Button) findViewById(R.id.btnNext);
        this.backButton = (Button) findViewById(R.id.btnBack);
        this.titleEdit = (EditText) findViewById(R.id.etEventTitle);
        this.contentEdit = (EditText) findViewById(R.id.etEventContent);
        this.contentPrevButton = (ImageView) findViewById(R.id.imgContainprev);
        this.contentNextButton = (ImageView) findViewById(R.id.imgContainNext);
        this.titleNextButton = (ImageView) findViewById(R.id.imgTitleNext);
        this.titlePrevButton = (ImageView) findViewById(R.id.imgTitlePrev);
        this.messageView = (TextView) findViewById(R.id.tvContainMsg);
        LinearLayout layEventTitle = (LinearLayout) findViewById(R.id.layEventTitle);
        LinearLayout linLayoutContent = (LinearLayout) findViewById(R.id.linearLyoutContent);
        ((ImageView) findViewById(R.id.imgBack)).setOnClickListener(new EnterCardDetailBackListener(this));
        this.resources = getResources();
        // The default passed is the current field, which is 0 here, so with nothing stored the
        // type is 0. Only values 1 to 6 assign the sample arrays, and the indexing just below
        // needs them, so a value in that range must already be stored.
        int type = getSharedPreferences("Key1", MODE_PRIVATE).getInt("text", this.textType);
        this.textType = type;
        if (type == 1) {
            this.titleSamples = this.resources.getStringArray(R.array.TitleGeneral);
            this.contentSamples = this.resources.getStringArray(R.array.ContentGeneral);
        } else if (type == 2) {
            this.titleSamples = this.resources.getStringArray(R.array.TitleBirthday);
            this.contentSamples = this.resources.getStringArray(R.array.ContentBirthday);
        } else if (type == 3) {
            this.titleSamples = this.resources.getStringArray(R.array.TitleMarriage);
            this.contentSamples = this.resources.getStringArray(R.array.ContentMarriage);
        } else if (type == 4) {
            this.titleSamples = this.resources.getStringArray(R.array.TitleAnniversary);
            this.contentSamples = this.resources.getStringArray(R.array.ContentAnniversary);
        } else if (type == 5) {
            this.titleSamples = this.resources.getStringArray(R.array.TitleEngagement);
            this.contentSamples = this.resources.getStringArray(R.array.ContentEngagement);
        } else if (type == 6) {
            this.titleSamples = this.resources.getStringArray(R.array.TitleParty);
            this.contentSamples = this.resources.getStringArray(R.array.ContentParty);
        }
        // titleIndex is 0 at this point, so the first title sample is shown.
        this.titleEdit.setText(this.titleSamples[this.titleIndex]);
        // A non-null shared string from AppApplication takes precedence over the sample. Otherwise
        // the content sample at index 0 is used, because titleIndex is still 0.
        if (AppApplication.stringValue == null) {
            this.contentEdit.setText(this.contentSamples[this.titleIndex]);
        } else {
            this.contentEdit.setText(AppApplication.stringValue);
        }
        instance = this;
        this.messageView.setOnClickListener(new MessagesClickListener());
        this.titleNextButton.setOnClickListener(new SamplesTitleNextListener());
        this.titlePrevButton.setOnClickListener(new SamplesTitlePreviousListener());
        this.contentNextButton.setOnClickListener(new SamplesNextListener());
        this.contentPrevButton.setOnClickListener(new SamplesPreviousListener());
        this.nextButton.setOnClickListener(new NextButtonListener());
        this.backButton.setOnClickListener(new BackButtonListener());
        // Failures in the ad check or the casts are only printed, leaving the screen usable
        // without ads.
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

    /**
     * Compares case-insensitively; a value that matches none of the three branches does nothing.
     */
    public void navigate() {
        if (this.nextScreen.equalsIgnoreCase("back")) {
            // Same interstitial rule as the card style screen. At backClickCount == backAdLimit, the
            // back step is replaced by the ad, or by a load request and finish when none is ready.
            // Otherwise the counter increases and back goes ahead.
            if (AdsHelper.backAdFlag != 0) {
                // Show the interstitial once the back-press counter reaches the configured value
                if (AdsHelper.backAdLimit == AdsHelper.backClickCount) {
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
                            ad.setFullScreenContentCallback(new EnterCardDetailAdCallback(this, this));
                            ad.show(this);
                        }
                    } catch (Exception e) {
                    }
                    return;
                }
                // The counter is a static field shared with CardStyleActivity, so back presses on
                // either screen count toward the same limit.
                AdsHelper.backClickCount++;
            }
            // Calls the superclass directly, because calling this class's onBackPressed would set
            // nextScreen and re-enter navigate without end.
            super.onBackPressed();
        } else if (this.nextScreen.equalsIgnoreCase("messagecontent")) {
            startActivity(new Intent(this, MessageContentActivity.class));
        } else if (this.nextScreen.equalsIgnoreCase("detail")) {
            startActivity(new Intent(this, EnterInvitationDetailsActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        // Reset first: an earlier tap may have left "detail" or "messagecontent", and system back
        // must take the back branch.
        this.nextScreen = "back";
        navigate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // a later instance may already have taken the reference
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Saves the current field text, user edits included, as "title" and "content" in the "Key"
     * preferences, the same file where the card screen saved "image". It then navigates to the
     * detail screen.
     */
    public final class NextButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            v.startAnimation(EnterCardDetailActivity.this.clickAnimation);
            SharedPreferences.Editor editor = EnterCardDetailActivity.this.getSharedPreferences("Key", MODE_PRIVATE).edit();
            editor.putString("title", EnterCardDetailActivity.this.titleEdit.getText().toString());
            editor.putString("content", EnterCardDetailActivity.this.contentEdit.getText().toString());
            editor.apply();
            EnterCardDetailActivity.this.nextScreen = "detail";
            EnterCardDetailActivity.this.navigate();
        }
    }

    /**
     * Reloads the content array for textType and hands it on through AppApplication.stringArray.
     * For a type outside 1 to 6, neither field is changed before navigating.
     */
    public final class MessagesClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            v.startAnimation(EnterCardDetailActivity.this.clickAnimation);
            if (EnterCardDetailActivity.this.textType == 1) {
                EnterCardDetailActivity.this.contentSamples = EnterCardDetailActivity.this.resources.getStringArray(R.array.ContentGeneral);
                AppApplication.stringArray = EnterCardDetailActivity.this.contentSamples;
            } else if (EnterCardDetailActivity.this.textType == 2) {
                EnterCardDetailActivity.this.contentSamples = EnterCardDetailActivity.this.resources.getStringArray(R.array.ContentBirthday);
                AppApplication.stringArray = EnterCardDetailActivity.this.contentSamples;
            } else if (EnterCardDetailActivity.this.textType == 3) {
                EnterCardDetailActivity.this.contentSamples = EnterCardDetailActivity.this.resources.getStringArray(R.array.ContentMarriage);
                AppApplication.stringArray = EnterCardDetailActivity.this.contentSamples;
            } else if (EnterCardDetailActivity.this.textType == 4) {
                EnterCardDetailActivity.this.contentSamples = EnterCardDetailActivity.this.resources.getStringArray(R.array.ContentAnniversary);
                AppApplication.stringArray = EnterCardDetailActivity.this.contentSamples;
            } else if (EnterCardDetailActivity.this.textType == 5) {
                EnterCardDetailActivity.this.contentSamples = EnterCardDetailActivity.this.resources.getStringArray(R.array.ContentEngagement);
                AppApplication.stringArray = EnterCardDetailActivity.this.contentSamples;
            } else if (EnterCardDetailActivity.this.textType == 6) {
                EnterCardDetailActivity.this.contentSamples = EnterCardDetailActivity.this.resources.getStringArray(R.array.ContentParty);
                AppApplication.stringArray = EnterCardDetailActivity.this.contentSamples;
            }
            EnterCardDetailActivity.this.nextScreen = "messagecontent";
            EnterCardDetailActivity.this.navigate();
        }
    }

    public final class BackButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            v.startAnimation(EnterCardDetailActivity.this.clickAnimation);
            EnterCardDetailActivity.this.nextScreen = "back";
            EnterCardDetailActivity.this.navigate();
        }
    }

    /**
     * Pushes the current text, user edits included, onto contentHistory before replacing it, so
     * previous can restore it. Example with three samples: index 2 becomes 3, which is not less
     * than the length, so it wraps to 0.
     */
    public final class SamplesNextListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            v.startAnimation(EnterCardDetailActivity.this.clickAnimation);
            // Looks the field up again by the same id, so contentEdit keeps pointing at the view
            // in this layout.
            EnterCardDetailActivity.this.contentEdit = EnterCardDetailActivity.this.findViewById(R.id.etEventContent);
            EnterCardDetailActivity.contentHistory.add(EnterCardDetailActivity.this.contentEdit.getText().toString());
            EnterCardDetailActivity.this.contentIndex = EnterCardDetailActivity.this.contentIndex + 1;
            if (EnterCardDetailActivity.this.contentIndex >= EnterCardDetailActivity.this.contentSamples.length) {
                EnterCardDetailActivity.this.contentIndex = 0;
            }
            EnterCardDetailActivity.this.contentEdit.setText(EnterCardDetailActivity.this.contentSamples[EnterCardDetailActivity.this.contentIndex]);
        }
    }

    /**
     * Restores the newest history entry and removes it, without moving contentIndex. Example with
     * samples A, B, C: two next presses show C with history [A, B] and index 2. Previous then
     * shows B and leaves [A]. A further next pushes B and wraps to A.
     */
    public final class SamplesPreviousListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            v.startAnimation(EnterCardDetailActivity.this.clickAnimation);
            try {
                int size = EnterCardDetailActivity.contentHistory.size();
                if (size != 0) {
                    int i = size - 1;
                    String text = EnterCardDetailActivity.contentHistory.get(i);
                    EnterCardDetailActivity.this.contentEdit.setText(text);
                    EnterCardDetailActivity.contentHistory.remove(i);
                    // i == 0 means the history has just been emptied; the button stays shown.
                    if (i == 0) {
                        EnterCardDetailActivity.this.contentPrevButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    // With an empty history the field keeps its current text.
                    EnterCardDetailActivity.this.contentPrevButton.setVisibility(View.VISIBLE);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Title counterpart of SamplesNextListener: pushes the current title onto titleHistory, then
     * advances titleIndex, wrapping to 0 at the array length.
     */
    public final class SamplesTitleNextListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            v.startAnimation(EnterCardDetailActivity.this.clickAnimation);
            EnterCardDetailActivity.this.titleEdit = EnterCardDetailActivity.this.findViewById(R.id.etEventTitle);
            EnterCardDetailActivity.titleHistory.add(EnterCardDetailActivity.this.titleEdit.getText().toString());
            EnterCardDetailActivity.this.titleIndex = EnterCardDetailActivity.this.titleIndex + 1;
            if (EnterCardDetailActivity.this.titleIndex >= EnterCardDetailActivity.this.titleSamples.length) {
                EnterCardDetailActivity.this.titleIndex = 0;
            }
            EnterCardDetailActivity.this.titleEdit.setText(EnterCardDetailActivity.this.titleSamples[EnterCardDetailActivity.this.titleIndex]);
        }
    }

    /**
     * Title counterpart of SamplesPreviousListener: pops the newest titleHistory entry into the
     * field and leaves titleIndex unchanged. An empty history leaves the title as it is.
     */
    public final class SamplesTitlePreviousListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            v.startAnimation(EnterCardDetailActivity.this.clickAnimation);
            try {
                int size = EnterCardDetailActivity.titleHistory.size();
                if (size != 0) {
                    int i = size - 1;
                    String text = EnterCardDetailActivity.titleHistory.get(i);
                    EnterCardDetailActivity.this.titleEdit.setText(text);
                    EnterCardDetailActivity.titleHistory.remove(i);
                    // As for content, i equal to 0 means the history was just emptied, and the
                    // arrow is still made visible.
                    if (i == 0) {
                        EnterCardDetailActivity.this.titlePrevButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    EnterCardDetailActivity.this.titlePrevButton.setVisibility(View.VISIBLE);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }
}
