package com.gardevex.biodatamaker.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.gardevex.biodatamaker.R;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AdsHelper;
import app.ui.ShareImageAdCallback;

import base.BaseActivity;

import java.io.File;

/**
 * Shows the picture whose path comes in extra "image_url" and shares it through the system share
 * sheet. The file is private to the app, so it goes out as a FileProvider content URI with read
 * access granted.
 */
public class ShareImageActivity extends BaseActivity {

    public String imagePath;

    @Override
    public final void onBackPressed() {
        // Same back gate as the gallery: counted in counterE while counterB is set, and the press
        // where the count equals counterC takes the ad path.
        if (AdsHelper.counterB != 0) {
            if (AdsHelper.counterC == AdsHelper.counterE) {
                try {
                    InterstitialAd interstitialAd = AdsHelper.interstitialAd;
                    if (interstitialAd == null) {
                        AdsHelper.loadInterstitialAd(this);
                        finish();
                    } else {
                        interstitialAd.setFullScreenContentCallback(new ShareImageAdCallback(this, this));
                        interstitialAd.show(this);
                    }
                    return;
                } catch (Exception ex) {
                    return;
                }
            }
            AdsHelper.counterE++;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_share_image);
        imagePath = getIntent().getStringExtra("image_url");

        Glide.with(this).load(imagePath).into((ImageView) findViewById(R.id.iv_share_image));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                shareImage();
            }
        });
    }

    public final void shareImage() {
        Uri uri = FileProvider.getUriForFile(this, "com.gardevex.biodatamaker.fileprovider", new File(imagePath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share image"));
    }
}
