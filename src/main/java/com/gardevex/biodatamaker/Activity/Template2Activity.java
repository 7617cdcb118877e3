/*
 * Shows one biodata template, chosen by the "position" intent extra, and fills it from stored form
 * values and a Base64 photo kept in the default SharedPreferences. A click on pdfButton draws
 * frameLayout into a bitmap. saveScreenshot then writes that bitmap as a JPEG under the app's
 * files directory and calls openGallery. openGallery opens GalleryActviity either through an
 * interstitial ad callback or directly. The back key goes through a counter kept in AdsHelper that
 * decides when an interstitial is tried.
 */
package com.gardevex.biodatamaker.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardevex.biodatamaker.R;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.material.snackbar.Snackbar;

import base.BaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import app.ui.ActivityClickListener;
import app.ui.MultiActionClickListener;
import app.ui.ReloadClickListener;
import app.ui.Template2AdCallback;
import app.ui.Template2IntentAdCallback;

import app.ads.AdsHelper;

import prefs.PreferenceReader;

public class Template2Activity extends BaseActivity {

    /**
     * onCreate calls methods on these views without null checks, so the chosen layout must define
     * each id that gets used there, or a NullPointerException follows.
     */
    public TextView nameView, dobView, heightView, weightView, hobbyView, occupationView, mobileView, addressView, collegeView, npView, fatherView, motherView, fatherOccupationView, motherOccupationView, brotherView, brotherTitleView, motherNameView, motherNameTitleView, motherVillageView, motherAddressView;
    public PreferenceReader prefReader;

    /**
     * Set by saveScreenshot to the BioData folder inside getFilesDir().
     */
    public File bioDataDir;
    public Button pdfButton;
    /**
     * Written by saveScreenshot and read by openGallery, so openGallery must only run after a
     * save.
     */
    public File savedImageFile;
    public static final int DEFAULT_INDEX = 0 ;
    /**
     * Filled by the pdfButton click just before saveScreenshot, which compresses it and so needs
     * it to be set.
     */
    public Bitmap screenshot;
    public ImageView photoView;
    /**
     * The view whose drawing becomes the saved image.
     */
    public FrameLayout frameLayout;
    public ViewGroup relativeGroup;
    /**
     * Anchor view for the "Biodata saved" Snackbar.
     */
    public RelativeLayout rootLayout;


    @Override
    public void onBackPressed() {
        // The ad path is used only when backAdFlag is non-zero; otherwise this is a plain back
        // press.
        if(AdsHelper.backAdFlag!=0){
            // An ad is tried only when backAdLimit equals backClickCount; any other back press increments
            // backClickCount and leaves normally, so these two values decide which presses reach the ad.
            if(AdsHelper.backAdLimit == AdsHelper.backClickCount){
                // When an ad is shown, this branch neither finishes nor calls super, so what
                // happens next is left to the callback from backAdCallback. Exceptions here are
                // dropped silently.
                try {
                    if (AdsHelper.interstitialAd != null) {

                        // The callback is attached before show so that it receives the ad's
                        // dismiss and failure events.
                        AdsHelper.interstitialAd.setFullScreenContentCallback(backAdCallback());
                        AdsHelper.interstitialAd.show(Template2Activity.this);
                    } else {

                        // No ad is ready, so one is requested for a later press and the screen is
                        // closed with finish instead of super.onBackPressed.
                        AdsHelper.loadInterstitialAd(Template2Activity.this);
                        try {

                            Template2Activity.this.finish();
                        }catch (Exception e){

                            e.printStackTrace();
                        }
                    }
                }catch (Exception e){

                }

            }
            else {
                // For example, with backAdLimit 2 and backClickCount 0, the first two presses
                // raise the count to 1 and then 2, and the third press takes the ad path. Nothing
                // in this class lowers the count again.
                AdsHelper.backClickCount++;
                super.onBackPressed();
            }
        }else {

            super.onBackPressed();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The intent must carry extras. A missing "position" reads as 0, and 0 or anything above
        // 20 matches no branch, so no layout is set and the findViewById calls below return null.
        int position = getIntent().getExtras().getInt("position");

        // Each number maps to its own layout. For example, 7 loads template7_layout, and 10 and 11
        // use the *_details_layout variants.
        if (position==2){
            setContentView(R.layout.template2_layout);
        }else if (position==3){
            setContentView(R.layout.template3_layout);
        }else if (position==4){
            setContentView(R.layout.template4_layout);
        }else if (position==5){
            setContentView(R.layout.template5_layout);
        }else if (position==6){
            setContentView(R.layout.template6_layout);
        }else if (position==7){
            setContentView(R.layout.template7_layout);
        }else if (position==8){
            setContentView(R.layout.template8_layout);
        }else if (position==9){
            setContentView(R.layout.template9_layout);
        }else if (position==10){
            setContentView(R.layout.template10_details_layout);
        }else if (position==11){
            setContentView(R.layout.template11_details_layout);
        }else if (position==12){
            setContentView(R.layout.template12_layout);
        }else if (position==13){
            setContentView(R.layout.template13_layout);
        }else if (position==14){
            setContentView(R.layout.template14_layout);
        }else if (position==15){
            setContentView(R.layout.template15_layout);
        }else if (position==16){
            setContentView(R.layout.template16_layout);
        }else if (position==17){
            setContentView(R.layout.template17_layout);
        }else if (position==18){
            setContentView(R.layout.template18_layout);
        }else if (position==19){
            setContentView(R.layout.template19_layout);
        }else if (position==20){
            setContentView(R.layout.template20_layout);
        }else if (position==1){
            setContentView(R.layout.template1_layout);
        }

        // This icon calls finish directly, so it skips the ad gate in onBackPressed.
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        nameView = findViewById(R.id.tv_name);
        dobView = findViewById(R.id.tv_dob);
        heightView = findViewById(R.id.tv_height);
        weightView = findViewById(R.id.tv_weight);
        hobbyView = findViewById(R.id.tv_hobby);
        occupationView = findViewById(R.id.tv_occuption);
        mobileView = findViewById(R.id.tv_mobile);
        addressView = findViewById(R.id.tv_address);
        collegeView = findViewById(R.id.tv_college);
        npView = findViewById(R.id.tv_np);
        fatherView = findViewById(R.id.tv_father);
        motherView = findViewById(R.id.tv_mother);
        fatherOccupationView = findViewById(R.id.tv_foccuption);
        motherOccupationView = findViewById(R.id.tv_moccuption);
        brotherView = findViewById(R.id.tv_brother);
        brotherTitleView = findViewById(R.id.tv_brother_title);
        motherNameView = findViewById(R.id.tv_mname);
        motherNameTitleView = findViewById(R.id.tv_mname_title);
        motherVillageView = findViewById(R.id.tv_mvillage);
        motherAddressView = findViewById(R.id.tv_maddress);


        pdfButton = findViewById(R.id.btn_pdf);
        // Starts hidden, and saveScreenshot hides it again after each save.
        pdfButton.setVisibility(View.GONE);
        ImageView ivPdf = findViewById(R.id.iv_pdf);
        ivPdf.setOnClickListener(new MultiActionClickListener(this, 4));


        frameLayout = findViewById(R.id.framelayout);
        photoView = findViewById(R.id.iv_photo);
        relativeGroup = findViewById(R.id.relative);
        rootLayout = findViewById(R.id.relativee);


        // Results from get are used with isEmpty and string concatenation, so get must return a
        // non-null string even for keys that were never saved.
        prefReader = new PreferenceReader(this);

        // Set values to respective TextViews

        nameView.setText(prefReader.get("name"));
        dobView.setText(prefReader.get("dob"));
        // The units are added even to an empty value, giving " ft" and " KG".
        heightView.setText(prefReader.get("height")+" ft");
        weightView.setText(prefReader.get("weight")+" KG");
        hobbyView.setText(prefReader.get("hobby"));
        occupationView.setText(prefReader.get("occuption"));

        // An empty mobile number hides the view instead of leaving a blank line.
        if(!prefReader.get("mobile").isEmpty()) {
            mobileView.setText(prefReader.get("mobile"));
        } else {
            mobileView.setVisibility(View.GONE);
        }

        addressView.setText(prefReader.get("address"));



        // Only college2 decides whether bullets are used. With college1 empty and college2 "X",
        // the text becomes "▸ \n▸ X".
        if(!prefReader.get("college2").isEmpty()) {
            collegeView.setText("▸ "+prefReader.get("college1")+"\n▸ "+prefReader.get("college2"));
        } else {
            collegeView.setText(prefReader.get("college1"));
        }

        npView.setText(prefReader.get("np"));
        fatherView.setText(prefReader.get("father"));
        motherView.setText(prefReader.get("mother"));
        fatherOccupationView.setText(prefReader.get("foccuption"));
        motherOccupationView.setText(prefReader.get("moccuption"));


        if(!prefReader.get("bro2").isEmpty()) {
            brotherView.setText("▸ "+prefReader.get("bro1")+"\n▸ "+prefReader.get("bro2"));
        } else {
            brotherView.setText(prefReader.get("bro1"));
        }

        // Visibility depends on bro1 alone and is applied after the text. If only bro2 is filled,
        // the whole brother section is hidden.
        if(prefReader.get("bro1").isEmpty()) {
            brotherView.setVisibility(View.GONE);
            brotherTitleView.setVisibility(View.GONE);
        }


        // List up to three 'mname' entries
        if(!prefReader.get("mname3").isEmpty()) {
            // mname3 is tested first, so a filled mname3 lists all three entries even when mname2
            // is empty.
            motherNameView.setText("▸ "+prefReader.get("mname1")+"\n▸ "+prefReader.get("mname2")+"\n▸ "+prefReader.get("mname3"));
        } else if(!prefReader.get("mname2").isEmpty()) {
            motherNameView.setText("▸ "+prefReader.get("mname1")+"\n▸ "+prefReader.get("mname2"));
        } else {
            motherNameView.setText(prefReader.get("mname1"));
        }

        // As with the brothers, an empty mname1 hides the section whatever the later entries hold.
        if(prefReader.get("mname1").isEmpty()) {
            motherNameView.setVisibility(View.GONE);
            motherNameTitleView.setVisibility(View.GONE);
        }


        motherVillageView.setText(prefReader.get("mvillage"));
        motherAddressView.setText(prefReader.get("maddress"));



        pdfButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                View rootView = frameLayout;

                // Create a Bitmap with the size of the root layout
                int width = rootView.getWidth();
                int height = rootView.getHeight();
                // ARGB_8888 takes 4 bytes per pixel, so a 1080×1920 view needs about 8.3 MB.
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                // Draw the root layout onto the Bitmap
                Canvas canvas = new Canvas(bitmap);
                // draw renders the view tree into the bitmap, including any parts that are off
                // screen, rather than copying screen pixels.
                rootView.draw(canvas);

                screenshot = bitmap;

                // Any failure while saving is printed and the activity stays open.
                try {
                    saveScreenshot();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

        });



        // Retrieve the image from SharedPreferences
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // The default of "" makes a missing key skip decoding.
        String base64Image = sharedPref.getString("photo", "");

        if (!base64Image.equalsIgnoreCase("")) {
            // Decode the base64 string to bitmap
            byte[] decodedBytes = Base64.decode(base64Image, Base64.DEFAULT);
            Bitmap decodedImage = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);

            // Display the image in an ImageView
            photoView.setImageBitmap(decodedImage);
        }

        photoView.setOnClickListener(new ActivityClickListener(this, 3));

    }

    public void saveScreenshot() {
        // Hide the PDF button
        pdfButton.setVisibility(View.GONE);
        FileOutputStream fos = null;

        // Check if the directory exists, if not create it
        bioDataDir = new File(getFilesDir().getAbsolutePath(), "BioData");
        if (!bioDataDir.exists()) {
            File direct = new File(getFilesDir().getAbsolutePath(), "BioData");
            // The path is the same as bioDataDir, and the result of mkdirs is not checked.
            direct.mkdirs();
        }

        // Name the file by the current time
        File imageFile = new File(bioDataDir, "item_" + System.currentTimeMillis() + ".jpg");

        try {
            fos = new FileOutputStream(imageFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Stored before writing so that openGallery can pass its absolute path on.
        savedImageFile = imageFile;

        // Quality 100 is the highest JPEG setting. JPEG has no alpha channel, so any transparent
        // areas are not kept.
        screenshot.compress(Bitmap.CompressFormat.JPEG, 100, fos);

        try {
            fos.flush();
            // The stream is closed before the gallery is opened, so the file is complete when it
            // is read.
            fos.close();

            pdfButton.setVisibility(View.GONE);

            Snackbar snackbar = Snackbar.make(rootLayout, "Biodata saved", Snackbar.LENGTH_LONG);
            snackbar.setAction("Open", new ReloadClickListener(Template2Activity.this));
            snackbar.show();

            // Reached only after flush and close succeed; an IOException skips the Snackbar and
            // the gallery.
            openGallery();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void openGallery() {
        // The file path goes to the gallery screen as the "image_url" extra.
        Intent intent = new Intent(getApplicationContext(), GalleryActviity.class)
                .putExtra("image_url", savedImageFile.getAbsolutePath());
        try {
            if (AdsHelper.interstitialAd != null) {

                // The intent goes into the callback, and the return below means the earlier form
                // screens are not closed on this path.
                AdsHelper.interstitialAd.setFullScreenContentCallback(galleryAdCallback(intent));
                AdsHelper.interstitialAd.show(Template2Activity.this);
                return;
            } else {
                // No ad is ready, so one is requested for later while the gallery starts at once
                // and this screen finishes.
                AdsHelper.loadInterstitialAd(Template2Activity.this);
                  try {
                      startActivity(intent);
                      Template2Activity.this.finish();
                  }catch (Exception e){
                      e.printStackTrace();
                      // A failed start also skips closing the earlier screens.
                      return;
                  }
            }

        } catch (Exception e) {
            return;
        }

        // Close the earlier screens of the form
        try {
            // Each static instance is checked for null because it may not be set when that screen
            // is not open.
            if(PersonalDetailsActivity.instance != null) {
                PersonalDetailsActivity.instance.finish();
            }
            if(FamilyBgDetailsActivity.instance != null) {
                FamilyBgDetailsActivity.instance.finish();
            }
            if(MaternalDetailsActivity.instance != null) {
                MaternalDetailsActivity.instance.finish();
            }
            if(EducationDetailsActivity.instance != null) {
                EducationDetailsActivity.instance.finish();
            }
            if(SelectTemplActivity.instance != null) {
                SelectTemplActivity.instance.finish();
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    // The ad callbacks of the back gate and of the save; Template1Activity gives its own.
    public FullScreenContentCallback backAdCallback() {
        // Built anew on each back-gate ad, so every show gets a fresh callback.
        return new Template2AdCallback(this, this);
    }

    /**
     * Wraps the gallery intent built in openGallery so that the callback has it when the ad's
     * events arrive.
     */
    public FullScreenContentCallback galleryAdCallback(Intent intent) {
        return new Template2IntentAdCallback(this, this, intent);
    }


}
