package com.gardevex.biodatamaker.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.widget.ImageView;

import com.gardevex.biodatamaker.R;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ui.Template1AdCallback;
import app.ui.Template1ClickListener;
import app.ui.TemplateAdCallback;

/**
 * Template 1's screen: Template2Activity's screen on template1_layout, with its own save click
 * and its own ad callbacks.
 */
public class Template1Activity extends Template2Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Template2Activity picks the layout by "position"; template 1's screen is opened without it.
        getIntent().putExtra("position", 1);
        super.onCreate(savedInstanceState);
        ImageView ivPdf = findViewById(R.id.iv_pdf);
        ivPdf.setOnClickListener(new Template1ClickListener(this));
    }

    /**
     * Saves the biodata frame as an image, as Template2Activity's save does.
     */
    public void onActionClick() {
        Bitmap bitmap = Bitmap.createBitmap(frameLayout.getWidth(), frameLayout.getHeight(), Bitmap.Config.ARGB_8888);
        frameLayout.draw(new Canvas(bitmap));
        screenshot = bitmap;
        try {
            saveScreenshot();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public FullScreenContentCallback backAdCallback() {
        return new Template1AdCallback(this, this);
    }

    @Override
    public FullScreenContentCallback galleryAdCallback(Intent intent) {
        return new TemplateAdCallback(this, this, intent);
    }
}
