/*
 * Shows an invitation card filled from the "Key" preferences, and lets the user drag its text
 * blocks, change their font, color and size, and swap the background image before saving the whole
 * card as a PNG. onCreate reads the stored values, fills or hides the text views, picks a
 * background from the stored image index and wires every button, leaving the view references in
 * fields that the inner listeners and touch handlers read later. Dragging runs through onTouch,
 * pinch zoom through onTouchEvent and ScaleListener, and the plus and minus buttons through the
 * two size listeners. Saving draws mainLayout into a bitmap, writes it under the app files folder,
 * and then either shows the interstitial held in the interstitialAd field or opens
 * SaveAndShareActivity with the file path. Back presses may also show an interstitial, depending
 * on the shared counters in AdsHelper.
 */
package com.gardevex.biodatamaker.InviEldaVio;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.gardevex.biodatamaker.InviEldaVio.activity.SaveAndShareActivity;
import com.gardevex.biodatamaker.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import androidx.core.app.ActivityCompat;

import config.AdIds;

import app.ads.AdsHelper;

import app.eldavio.ApplyTypefaceListener1;
import app.eldavio.ApplyTypefaceListener2;
import app.eldavio.ApplyTypefaceListener3;
import app.eldavio.ApplyTypefaceListener4;
import app.eldavio.ApplyTypefaceListener5;
import app.eldavio.ApplyTypefaceListener6;
import app.eldavio.ApplyTypefaceListener7;
import app.eldavio.ApplyTypefaceListener8;
import app.eldavio.ApplyTypefaceListener9;
import app.eldavio.CardPreviewAdCallback;
import app.eldavio.PreviewIndexListener;
import app.eldavio.InterstitialLoadCallback;
import app.eldavio.MediaScanCallback;
import app.eldavio.NoOpDialogClickListener;
import app.eldavio.OnColorForegroundSelectedListener;
import app.eldavio.SaveAndShareAdCallback;

import colordialog.ColorDialogBuilder;
import colordialog.PositiveButtonClickListener;

import colorrenderer.ColorRenderer;

import colorslider.ColorAlphaSlider;
import colorslider.ColorHueSlider;

import colorview.ColorWheelView;

import androidx.core.content.ContextCompat;

import support.ColorRendererFactory;

public class CardDisplayPreviewActivity extends BaseActivity implements View.OnTouchListener {

    /**
     * Assigned in onCreate to the most recently created instance; onDestroy clears it.
     */
    public static CardDisplayPreviewActivity currentInstance;
    /**
     * Requested with request code 1 both after a save and when the gallery is opened without the
     * permission.
     */
    public static String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Root of the card: it carries the background, and its draw output becomes the saved image.
     */
    public RelativeLayout mainLayout;

    /**
     * Names read from the "mr" and "miss" keys; an empty one hides its text view and the "and"
     * joiner.
     */
    public String mrValue, missValue;

    /**
     * The ad decision uses the shared AdsHelper counters, so presses counted in other screens also
     * count here. With a limit of 3 and a count starting at 0, the first three presses add one
     * each and go back normally, and the fourth shows an ad instead. On the ad path the count is
     * not raised and super.onBackPressed is not called here.
     */
    @Override
    public final void onBackPressed() {
        // When backAdFlag is 0, back always behaves normally.
        if (AdsHelper.backAdFlag != 0) {
            if (AdsHelper.backAdLimit == AdsHelper.backClickCount) {
                try {
                    InterstitialAd interstitialAd = AdsHelper.interstitialAd;
                    // With no loaded ad, a new load is started and the screen closes straight away
                    // without showing anything.
                    if (interstitialAd == null) {
                        AdsHelper.loadInterstitialAd(this);
                        try {
                            finish();
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    // The callback is set before show so that it receives the full-screen events;
                    // this activity is passed to it twice.
                    interstitialAd.setFullScreenContentCallback(new CardPreviewAdCallback(this, this));
                    interstitialAd.show(this);
                    return;
                } catch (Exception e2) {
                    return;
                }
            }
            // Reached only while the count is below or above the limit; the press is counted, then
            // handled normally.
            AdsHelper.backClickCount++;
        }
        super.onBackPressed();
    }

    public ImageView backButton;
    public ImageView fontStyleButton, fontColorButton;
    public ImageView fontMinusButton, fontPlusButton;
    public ImageView chooseCardButton;
    public ImageView saveButton;

    /**
     * Difference between the dragged view's position and the raw finger position, set on
     * ACTION_DOWN and reused for each ACTION_MOVE.
     */
    public float dragOffsetX;
    public float dragOffsetY;
    /**
     * These layouts, together with titleText, are the draggable blocks registered with onTouch in
     * onCreate.
     */
    public LinearLayout fromLayout;
    public LinearLayout eventDateLayout;
    public LinearLayout containLayout;
    public LinearLayout timeLayout;
    public LinearLayout venueLayout;
    public LinearLayout toLayout;
    public LinearLayout coupleLayout;

    public Animation clickAnimation;

    public TextView contentText;
    public TextView recipientText;
    public TextView dearText;
    public TextView titleText;
    public TextView nameText;
    public TextView fromTitleText;
    public TextView dateText;
    public TextView dateTitleText;
    public TextView timeText;
    public TextView timeTitleText;
    public TextView venueText;
    public TextView venueTitleText;
    public TextView mrText;
    public TextView missText;
    public TextView andText;
    public TextView commaText;

    /**
     * Raw card values from the "Key" preferences; an empty value decides which title labels are
     * hidden.
     */
    public String contentValue;
    public String recipientValue;
    public String nameValue;
    public String titleValue;
    public String venueValue;
    public String dateValue;
    public String timeValue;

    /**
     * Seeds the color picker until a color has been chosen.
     */
    public int selectedColor = Color.WHITE;
    /**
     * Fed only from onTouchEvent, which means it sees touches that no draggable block consumed.
     */
    public ScaleGestureDetector scaleDetector;
    /**
     * Rebuilt on every press of the font style button; the ApplyTypefaceListener classes receive
     * this activity.
     */
    public AlertDialog fontDialog;

    /**
     * Background number read from the "image" key; 1 to 30 select c1 to c30, and any other value,
     * including the default 0, falls back to c1.
     */
    public int imageIndex = 0;

    /**
     * Set on every save to the newly written PNG, whose absolute path is passed on to
     * SaveAndShareActivity.
     */
    public File savedFile;

    /**
     * Everything the listeners need, from view fields to the loaded preference values, is assigned
     * here before any listener can run.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_card_preview);
        getSharedPreferences("MyPref", MODE_PRIVATE);
        // Every card field below reads from this file, and a missing key yields "".
        final SharedPreferences preferences = getSharedPreferences("Key", MODE_PRIVATE);
        // Pinch events resize the text through ScaleListener, which reads the text view fields
        // assigned below.
        scaleDetector = new ScaleGestureDetector(this, new ScaleListener());
        clickAnimation = AnimationUtils.loadAnimation(this, R.anim.viewpush);
        mainLayout = findViewById(R.id.layMainRelative);
        titleText = findViewById(R.id.tvEventTitle);
        contentText = findViewById(R.id.tvEventContent);
        nameText = findViewById(R.id.tvFromPersonName);
        recipientText = findViewById(R.id.tvToPersonName);
        venueText = findViewById(R.id.tvVenueName);
        dateText = findViewById(R.id.tvEventDate);
        timeText = findViewById(R.id.tvEventTime);
        dateTitleText = findViewById(R.id.tvDateTitle);
        timeTitleText = findViewById(R.id.tvTimeName);
        mrText = findViewById(R.id.tvMr);
        missText = findViewById(R.id.tvMiss);
        andText = findViewById(R.id.tvAnd);
        dearText = findViewById(R.id.tvDear);
        fromTitleText = findViewById(R.id.tvFromTitle);
        venueTitleText = findViewById(R.id.tvVenueTitle);
        commaText = findViewById(R.id.tvComma);
        saveButton = findViewById(R.id.imgSaveCard);
        backButton = findViewById(R.id.imgBack);
        fontStyleButton = findViewById(R.id.btnFontStyle);
        fontColorButton = findViewById(R.id.btnFontColor);
        fontMinusButton = findViewById(R.id.btnFontMinus);
        fontPlusButton = findViewById(R.id.btnFontPlus);
        chooseCardButton = findViewById(R.id.btncChooseCardFromGallary);
        toLayout = findViewById(R.id.layToPersonName);
        containLayout = findViewById(R.id.layContain);
        fromLayout = findViewById(R.id.layFromDtails);
        eventDateLayout = findViewById(R.id.layEventDateDetails);
        timeLayout = findViewById(R.id.linearTime);
        venueLayout = findViewById(R.id.layVenueDetails);
        coupleLayout = findViewById(R.id.layCouple);

        // Each value is both shown and tested against "" further down to hide the matching labels.
        titleValue = preferences.getString("title", "");
        contentValue = preferences.getString("content", "");
        nameValue = preferences.getString("name", "");
        recipientValue = preferences.getString("recipient", "");
        venueValue = preferences.getString("venue", "");
        dateValue = preferences.getString("date", "");
        timeValue = preferences.getString("time", "");

        mrValue = preferences.getString("mr", "");
        missValue = preferences.getString("miss", "");

        // Title labels share one header font loaded from assets, and the filled-in values use the
        // body font below.
        Typeface headerFont = Typeface.createFromAsset(getAssets(), "fonts/title_text.ttf");
        titleText.setText(titleValue);
        titleText.setTypeface(headerFont);
        fromTitleText.setTypeface(headerFont);
        dateTitleText.setTypeface(headerFont);
        venueTitleText.setTypeface(headerFont);
        timeTitleText.setTypeface(headerFont);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/bodyFont.ttf");

        contentText.setText(contentValue);
        contentText.setTypeface(font);
        nameText.setText(nameValue);
        nameText.setTypeface(font);
        recipientText.setText(recipientValue);
        recipientText.setTypeface(font);
        venueText.setText(venueValue);
        venueText.setTypeface(font);
        dateText.setText(dateValue);
        dateText.setTypeface(font);
        timeText.setText(timeValue);
        timeText.setTypeface(font);

        mrText.setText(mrValue);
        mrText.setTypeface(font);
        missText.setText(missValue);
        missText.setTypeface(font);

        // INVISIBLE, not GONE, keeps each hidden label's space, so the layouts keep their size and
        // nothing shifts.
        if (nameValue.equals("")){
            fromTitleText.setVisibility(View.INVISIBLE);
        }
        if (recipientValue.equals("")){
            dearText.setVisibility(View.INVISIBLE);
            commaText.setVisibility(View.INVISIBLE);
        }
        if (dateValue.equals("")){
            dateTitleText.setVisibility(View.INVISIBLE);
        }
        if (timeValue.equals("")){
            timeTitleText.setVisibility(View.INVISIBLE);
        }
        if (venueValue.equals("")){
            venueTitleText.setVisibility(View.INVISIBLE);
        }
        // andText is hidden if either name is empty. For example, mr "A" with an empty miss still
        // hides "and" through the next block.
        if (mrValue.equals("")){
            mrText.setVisibility(View.INVISIBLE);
            andText.setVisibility(View.INVISIBLE);
        }
        if (missValue.equals("")){
            missText.setVisibility(View.INVISIBLE);
            andText.setVisibility(View.INVISIBLE);
        }

        // Each block is dragged as a whole, so moving a layout moves all the text views inside it.
        titleText.setOnTouchListener(this);
        toLayout.setOnTouchListener(this);
        containLayout.setOnTouchListener(this);
        fromLayout.setOnTouchListener(this);
        eventDateLayout.setOnTouchListener(this);
        timeLayout.setOnTouchListener(this);
        venueLayout.setOnTouchListener(this);
        coupleLayout.setOnTouchListener(this);

        imageIndex = preferences.getInt("image", imageIndex);
        // A value stored as 12 gives c12; a value of 31 or a negative number reaches default and
        // shows c1.
        switch (imageIndex) {
            case 1:
                mainLayout.setBackgroundResource(R.drawable.c1);
                break;
            case 2:
                mainLayout.setBackgroundResource(R.drawable.c2);
                break;
            case 3:
                mainLayout.setBackgroundResource(R.drawable.c3);
                break;
            case 4:
                mainLayout.setBackgroundResource(R.drawable.c4);
                break;
            case 5:
                mainLayout.setBackgroundResource(R.drawable.c5);
                break;
            case 6:
                mainLayout.setBackgroundResource(R.drawable.c6);
                break;
            case 7:
                mainLayout.setBackgroundResource(R.drawable.c7);
                break;
            case 8:
                mainLayout.setBackgroundResource(R.drawable.c8);
                break;
            case 9:
                mainLayout.setBackgroundResource(R.drawable.c9);
                break;
            case 10:
                mainLayout.setBackgroundResource(R.drawable.c10);
                break;
            case 11:
                mainLayout.setBackgroundResource(R.drawable.c11);
                break;
            case 12:
                mainLayout.setBackgroundResource(R.drawable.c12);
                break;
            case 13:
                mainLayout.setBackgroundResource(R.drawable.c13);
                break;
            case 14:
                mainLayout.setBackgroundResource(R.drawable.c14);
                break;
            case 15:
                mainLayout.setBackgroundResource(R.drawable.c15);
                break;
            case 16:
                mainLayout.setBackgroundResource(R.drawable.c16);
                break;
            case 17:
                mainLayout.setBackgroundResource(R.drawable.c17);
                break;
            case 18:
                mainLayout.setBackgroundResource(R.drawable.c18);
                break;
            case 19:
                mainLayout.setBackgroundResource(R.drawable.c19);
                break;
            case 20:
                mainLayout.setBackgroundResource(R.drawable.c20);
                break;
            case 21:
                mainLayout.setBackgroundResource(R.drawable.c21);
                break;
            case 22:
                mainLayout.setBackgroundResource(R.drawable.c22);
                break;
            case 23:
                mainLayout.setBackgroundResource(R.drawable.c23);
                break;
            case 24:
                mainLayout.setBackgroundResource(R.drawable.c24);
                break;
            case 25:
                mainLayout.setBackgroundResource(R.drawable.c25);
                break;
            case 26:
                mainLayout.setBackgroundResource(R.drawable.c26);
                break;
            case 27:
                mainLayout.setBackgroundResource(R.drawable.c27);
                break;
            case 28:
                mainLayout.setBackgroundResource(R.drawable.c28);
                break;
            case 29:
                mainLayout.setBackgroundResource(R.drawable.c29);
                break;
            case 30:
                mainLayout.setBackgroundResource(R.drawable.c30);
                break;
            default:
                mainLayout.setBackgroundResource(R.drawable.c1);
                break;
        }

        // Published only after the views and values above are ready.
        currentInstance = this;

        // The load result is handed to InterstitialLoadCallback together with this activity.
        InterstitialAd.load(this, AdIds.interstitialAdUnitId, new AdRequest.Builder().build(), new InterstitialLoadCallback(this));
        fontStyleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                view.startAnimation(clickAnimation);
                CardDisplayPreviewActivity activity = CardDisplayPreviewActivity.this;
                // A new dialog is built on each tap, and the fontDialog field always refers to the
                // newest one.
                fontDialog = new AlertDialog.Builder(activity).create();
                fontDialog.show();
                fontDialog.setContentView(R.layout.font);
                fontDialog.setCancelable(true);
                fontDialog.setTitle("Select Font");
                // These lookups only find the font rows once R.layout.font is the dialog content,
                // so they must follow setContentView.
                TextView font1 = fontDialog.findViewById(R.id.tvFont1);
                TextView font2 = fontDialog.findViewById(R.id.tvFont2);
                TextView font3 = fontDialog.findViewById(R.id.tvFont3);
                TextView font4 = fontDialog.findViewById(R.id.tvFont4);
                TextView font5 = fontDialog.findViewById(R.id.tvFont5);
                TextView font6 = fontDialog.findViewById(R.id.tvFont6);
                TextView font7 = fontDialog.findViewById(R.id.tvFont7);
                Typeface type1 = Typeface.createFromAsset(getAssets(), "fonts/font1.ttf");
                Typeface type2 = Typeface.createFromAsset(getAssets(), "fonts/font2.ttf");
                Typeface type3 = Typeface.createFromAsset(getAssets(), "fonts/font3.otf");
                Typeface type4 = Typeface.createFromAsset(getAssets(), "fonts/font4.otf");
                Typeface type5 = Typeface.createFromAsset(getAssets(), "fonts/font5.otf");
                Typeface type6 = Typeface.createFromAsset(getAssets(), "fonts/font6.otf");
                TextView font9 = fontDialog.findViewById(R.id.tvFont9);
                Typeface type7 = Typeface.createFromAsset(getAssets(), "fonts/font7.otf");
                TextView font8 = fontDialog.findViewById(R.id.tvFont8);
                Typeface type8 = Typeface.createFromAsset(getAssets(), "fonts/font8.otf");
                Typeface type9 = Typeface.createFromAsset(getAssets(), "fonts/font9.otf");
                Typeface.createFromAsset(getAssets(), "fonts/font11.ttf");
                Typeface.createFromAsset(getAssets(), "fonts/font13.otf");
                // Each row previews its own typeface, so the user sees the font before choosing
                // it.
                font1.setTypeface(type1);
                font2.setTypeface(type2);
                font3.setTypeface(type3);
                font4.setTypeface(type4);
                font5.setTypeface(type5);
                font6.setTypeface(type6);
                font7.setTypeface(type7);
                font8.setTypeface(type8);
                font9.setTypeface(type9);
                // Rows and listener classes pair one to one: row n gets ApplyTypefaceListener n
                // with typeface n, and all nine receive this activity.
                font1.setOnClickListener(new ApplyTypefaceListener1(activity, type1));
                font2.setOnClickListener(new ApplyTypefaceListener2(activity, type2));
                font3.setOnClickListener(new ApplyTypefaceListener3(activity, type3));
                font4.setOnClickListener(new ApplyTypefaceListener4(activity, type4));
                font5.setOnClickListener(new ApplyTypefaceListener5(activity, type5));
                font6.setOnClickListener(new ApplyTypefaceListener6(activity, type6));
                font7.setOnClickListener(new ApplyTypefaceListener7(activity, type7));
                font8.setOnClickListener(new ApplyTypefaceListener8(activity, type8));
                font9.setOnClickListener(new ApplyTypefaceListener9(activity, type9));
            }
        });
        // Minus and plus step each text view separately; pinch zoom instead sets one shared size.
        fontMinusButton.setOnClickListener(new DecreaseTextSizeListener());
        fontPlusButton.setOnClickListener(new IncreaseTextSizeListener());
        fontColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                view.startAnimation(clickAnimation);
                CardDisplayPreviewActivity activity = CardDisplayPreviewActivity.this;
                ColorDialogBuilder builder = new ColorDialogBuilder(activity);
                builder.dialogBuilder.setTitle("Choose Text color");
                // The previous choice becomes the first seed color, so the picker reopens on it.
                builder.initialColors[0] = selectedColor;
                ColorRenderer renderer = ColorRendererFactory.getRenderer(1);
                builder.colorWheelView.setRenderer(renderer);
                builder.colorWheelView.setDensity(12);
                // Wheel color changes are reported to PreviewIndexListener for this activity.
                PreviewIndexListener previewSelectionListener = new PreviewIndexListener(activity);
                builder.colorWheelView.colorChangedListeners.add(previewSelectionListener);
                OnColorForegroundSelectedListener selectedListener = new OnColorForegroundSelectedListener(activity);
                AlertDialog.Builder alertBuilder = builder.dialogBuilder;
                // Ok passes the builder and OnColorForegroundSelectedListener to
                // PositiveButtonClickListener, and Cancel does nothing.
                PositiveButtonClickListener okClickListener = new PositiveButtonClickListener(builder, selectedListener);
                alertBuilder.setPositiveButton("Ok", okClickListener);
                NoOpDialogClickListener noOpDialogClickListener = new NoOpDialogClickListener();
                alertBuilder.setNegativeButton("Cancel", noOpDialogClickListener);
                Context context = alertBuilder.getContext();
                ColorWheelView picker = builder.colorWheelView;
                Integer[] colors = builder.initialColors;
                // start offset: (index of the last leading non-null color + 1) / 2
                Integer selectedInd = 0;
                // Only slot 0 is filled above, so i stops at 0 and the offset is (0 + 1) / 2 = 0.
                // With three filled slots the last i is 2 and the offset is 3 / 2 = 1.
                for (int i = 0; i < colors.length && colors[i] != null; i++) {
                    selectedInd = (i + 1) / 2;
                }
                int startOffset = selectedInd;
                picker.initialColors = colors;
                picker.colorSelection = startOffset;
                Integer startColor = colors[startOffset];
                // An empty slot at that offset falls back to white.
                picker.setColor(startColor == null ? Color.WHITE : startColor, true);
                builder.colorWheelView.setShowBorder(true);

                // The field named lightnessSlider holds a ColorHueSlider, which is then attached
                // to the wheel.
                builder.lightnessSlider = new ColorHueSlider(context);
                // The slider spans the picker container.
                builder.lightnessSlider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ColorDialogBuilder.getDimensionAsPx(context, R.dimen.default_slider_height)));
                builder.pickerContainer.addView(builder.lightnessSlider);
                builder.colorWheelView.setLightnessSlider(builder.lightnessSlider);
                ColorHueSlider colorHueSlider = builder.lightnessSlider;
                Integer[] lightnessColors = builder.initialColors;
                Integer lightnessOffset = 0;
                // Same scan as for the wheel, so the slider starts on the same seed slot.
                for (int j = 0; j < lightnessColors.length && lightnessColors[j] != null; j++) {
                    lightnessOffset = (j + 1) / 2;
                }
                colorHueSlider.setColor(lightnessOffset == null ? Color.WHITE : lightnessColors[lightnessOffset].intValue());
                builder.lightnessSlider.setShowBorder(true);

                // The alpha slider is built, sized, added and linked in the same order as the
                // slider above.
                builder.alphaSlider = new ColorAlphaSlider(context);
                builder.alphaSlider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ColorDialogBuilder.getDimensionAsPx(context, R.dimen.default_slider_height)));
                builder.pickerContainer.addView(builder.alphaSlider);
                builder.colorWheelView.setAlphaSlider(builder.alphaSlider);
                ColorAlphaSlider colorAlphaSlider = builder.alphaSlider;
                Integer[] alphaColors = builder.initialColors;
                Integer alphaOffset = 0;
                for (int k = 0; k < alphaColors.length && alphaColors[k] != null; k++) {
                    alphaOffset = (k + 1) / 2;
                }
                // Seeded from the same slot as the wheel and the other slider.
                colorAlphaSlider.setColor(alphaOffset != null ? alphaColors[alphaOffset].intValue() : Color.WHITE);
                builder.alphaSlider.setShowBorder(true);
                // Nothing is shown until both sliders are attached, so the dialog opens with the
                // wheel and both sliders.
                builder.dialogBuilder.create().show();
            }
        });
        // Saving captures the card as currently arranged, including dragged positions, chosen
        // fonts, sizes and the background.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                view.startAnimation(clickAnimation);

                // The bitmap has the layout's current pixel size, and draw renders the background
                // and all children onto it.
                Bitmap bitmap = Bitmap.createBitmap(mainLayout.getWidth(), mainLayout.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                mainLayout.draw(canvas);
                // The card goes under the app's private files directory in a "BioData" subfolder.
                File dir = new File(getFilesDir().getAbsolutePath(), "BioData");
                File folder = new File(!dir.exists() && !dir.mkdirs() ? "" : dir.getAbsolutePath());
                folder.mkdirs();
                // The name is the current time in milliseconds plus "Card.png", so a time of 1234
                // gives 1234Card.png, and saves in different milliseconds get different names.
                savedFile = new File(folder, System.currentTimeMillis() + "Card.png");
                // MediaScanCallback receives the scan result for this path.
                MediaScannerConnection.scanFile(CardDisplayPreviewActivity.this, new String[]{savedFile.getPath()}, null, new MediaScanCallback());
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(savedFile);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    // A scan broadcast is sent for the written file, with its file Uri as the
                    // data.
                    Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    Uri contentUri = Uri.fromFile(savedFile);
                    mediaScanIntent.setData(contentUri);
                    sendBroadcast(mediaScanIntent);

                    System.out.println( "png    ===>  "+savedFile.getAbsolutePath());

                    // With an ad loaded, SaveAndShareAdCallback receives the ad events and this
                    // screen stays open; without one, the share screen opens directly with the
                    // path under the "png" extra and this screen closes.
                    if (interstitialAd != null) {
                        interstitialAd.show(CardDisplayPreviewActivity.this);
                        interstitialAd.setFullScreenContentCallback(new SaveAndShareAdCallback(CardDisplayPreviewActivity.this));
                    }else {
                        startActivity(new Intent(CardDisplayPreviewActivity.this, SaveAndShareActivity.class).putExtra("png",savedFile.getAbsolutePath()));
                        finish();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Runs after every save, whether or not the write succeeded.
                ActivityCompat.requestPermissions(CardDisplayPreviewActivity.this, storagePermissions, 1);
            }
        });
        // Routes through onBackPressed, so the back button also counts toward the back-press ad.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                view.startAnimation(clickAnimation);
                onBackPressed();
            }
        });
        // Opens the gallery picker, whose result comes back in onActivityResult.
        chooseCardButton.setOnClickListener(new PickImageListener());
    }

    public InterstitialAd interstitialAd;

    /**
     * The request code is not checked, so any successful result that carries data is loaded as an
     * image. Only the gallery picker, started with code 2, is launched for a result here.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri uri;
        Bitmap image = null;
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            uri = data.getData();
            try {
                image = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            } catch (IOException e) {
                e.printStackTrace();
                // an image that can't be read leaves the current background
                return;
            }
            // Replaces the stored card background for this session only, because the "image"
            // preference is not changed. The drawable uses the system Resources for its density.
            mainLayout.setBackground(new BitmapDrawable(Resources.getSystem(), image));
        }
    }

    /**
     * The gallery opens at once when storage permission is not needed or is already held;
     * otherwise the permission is requested and the user must tap again after granting it.
     */
    public final class PickImageListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            view.startAnimation(clickAnimation);
            // Below API 23, storage permission is granted at install time, and from API 33 it is
            // never granted, so the gallery opens without it. 0 is
            // PackageManager.PERMISSION_GRANTED.
            if (Build.VERSION.SDK_INT < 23 || Build.VERSION.SDK_INT >= 33 || ContextCompat.checkSelfPermission(CardDisplayPreviewActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Request code 2 identifies the picker, though onActivityResult does not filter on
                // it.
                startActivityForResult(intent, 2);
                return;
            }
            ActivityCompat.requestPermissions(CardDisplayPreviewActivity.this, storagePermissions, 1);
        }
    }

    /**
     * Clears the static reference so that it does not point at a destroyed screen.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // a later instance may already have taken the reference
        if (currentInstance == this) {
            currentInstance = null;
        }
    }

    /**
     * Always claims the event, so touches not taken by a draggable block go to the scale detector.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        scaleDetector.onTouchEvent(motionEvent);
        return true;
    }

    /**
     * Moves a block with the finger. With the view at x = 100 and a touch at rawX = 250, the
     * offset is -150, and moving the finger to 300 places the view at 150.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The single pair of offset fields supports one drag at a time.
        int action = motionEvent.getAction();
        // Returning true on down keeps the following move events coming to this view.
        if (action == MotionEvent.ACTION_DOWN) {
            dragOffsetX = view.getX() - motionEvent.getRawX();
            dragOffsetY = view.getY() - motionEvent.getRawY();
            return true;
        }
        // Up, cancel and other actions are not consumed; no position is kept beyond the view's own
        // x and y.
        if (action != MotionEvent.ACTION_MOVE) {
            return false;
        }
        // A zero duration applies the new position at once, so the block follows the finger
        // without lag.
        view.animate().x(motionEvent.getRawX() + dragOffsetX).y(motionEvent.getRawY() + dragOffsetY).setDuration(0).start();
        return true;
    }

    /**
     * Pinching makes all listed text views the same size, derived from contentText's current size.
     */
    public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX. For example, 40 px times a scale factor of 1.1
            // sets all fourteen views to 44 px, while andText and commaText keep their own size.
            float textSize = contentText.getTextSize() * scaleGestureDetector.getScaleFactor();
            contentText.setTextSize(0, textSize);
            recipientText.setTextSize(0, textSize);
            dearText.setTextSize(0, textSize);
            titleText.setTextSize(0, textSize);
            nameText.setTextSize(0, textSize);
            fromTitleText.setTextSize(0, textSize);
            dateText.setTextSize(0, textSize);
            dateTitleText.setTextSize(0, textSize);
            timeText.setTextSize(0, textSize);
            timeTitleText.setTextSize(0, textSize);
            venueText.setTextSize(0, textSize);
            venueTitleText.setTextSize(0, textSize);
            mrText.setTextSize(0, textSize);
            missText.setTextSize(0, textSize);

            return true;
        }
    }

    /**
     * Shrinks each text view by half a pixel from its own current size, keeping the differences
     * between them.
     */
    public final class DecreaseTextSizeListener implements View.OnClickListener {

        public final void onClick(View view) {
            view.startAnimation(clickAnimation);
            // Unit 0 means pixels; no lower bound is checked here.
            contentText.setTextSize(0, contentText.getTextSize() - 0.5F);
            recipientText.setTextSize(0, recipientText.getTextSize() - 0.5F);
            dearText.setTextSize(0, dearText.getTextSize() - 0.5F);
            titleText.setTextSize(0, titleText.getTextSize() - 0.5F);
            nameText.setTextSize(0, nameText.getTextSize() - 0.5F);
            fromTitleText.setTextSize(0, fromTitleText.getTextSize() - 0.5F);
            dateText.setTextSize(0, dateText.getTextSize() - 0.5F);
            dateTitleText.setTextSize(0, dateTitleText.getTextSize() - 0.5F);
            timeText.setTextSize(0, timeText.getTextSize() - 0.5F);
            timeTitleText.setTextSize(0, timeTitleText.getTextSize() - 0.5F);
            venueText.setTextSize(0, venueText.getTextSize() - 0.5F);
            venueTitleText.setTextSize(0, venueTitleText.getTextSize() - 0.5F);
            mrText.setTextSize(0, mrText.getTextSize() - 0.5F);
            missText.setTextSize(0, missText.getTextSize() - 0.5F);
        }
    }

    /**
     * Grows each text view by half a pixel from its own size; andText and commaText are left
     * unchanged, as with minus.
     */
    public final class IncreaseTextSizeListener implements View.OnClickListener {
        public final void onClick(View view) {
            view.startAnimation(clickAnimation);
            // Unit 0 means pixels, and there is no upper bound, so repeated taps keep growing the
            // text.
            contentText.setTextSize(0, contentText.getTextSize() + 0.5F);
            recipientText.setTextSize(0, recipientText.getTextSize() + 0.5F);
            dearText.setTextSize(0, dearText.getTextSize() + 0.5F);
            titleText.setTextSize(0, titleText.getTextSize() + 0.5F);
            nameText.setTextSize(0, nameText.getTextSize() + 0.5F);
            fromTitleText.setTextSize(0, fromTitleText.getTextSize() + 0.5F);
            dateText.setTextSize(0, dateText.getTextSize() + 0.5F);
            dateTitleText.setTextSize(0, dateTitleText.getTextSize() + 0.5F);
            timeText.setTextSize(0, timeText.getTextSize() + 0.5F);
            timeTitleText.setTextSize(0, timeTitleText.getTextSize() + 0.5F);
            venueText.setTextSize(0, venueText.getTextSize() + 0.5F);
            venueTitleText.setTextSize(0, venueTitleText.getTextSize() + 0.5F);
            mrText.setTextSize(0, mrText.getTextSize() + 0.5F);
            missText.setTextSize(0, missText.getTextSize() + 0.5F);
        }
    }
}
