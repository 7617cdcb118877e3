package com.gardevex.biodatamaker.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gardevex.biodatamaker.R;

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
        backThroughAdGate(new ShareImageAdCallback(this, this));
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
        shareFile(new File(imagePath), "image/*", "Share image");
    }
}
