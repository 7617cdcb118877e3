package com.gardevex.biodatamaker.InviEldaVio.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.gardevex.biodatamaker.R;

import java.io.File;

import app.ui.MultiActionClickListener;
import base.BaseActivity;

/**
 * Shows the card saved by the preview (its path under the extra "png"), shares it through the
 * system share sheet, and Home closes the card screens and opens the dashboard.
 */
public class SaveAndShareActivity extends BaseActivity {


    public File cardFile;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_and_share);
        cardFile = new File(getIntent().getStringExtra("png"));
        ((ImageView) findViewById(R.id.imgSavedCard)).setImageBitmap(BitmapFactory.decodeFile(cardFile.getAbsolutePath()));
        findViewById(R.id.btnShareCard).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                shareFile(cardFile, "image/png", "Share Card");
            }
        });
        findViewById(R.id.btnHome).setOnClickListener(new MultiActionClickListener(this, 6));
    }
}
