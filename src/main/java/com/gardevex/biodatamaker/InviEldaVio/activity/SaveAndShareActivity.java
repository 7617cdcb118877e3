package com.gardevex.biodatamaker.InviEldaVio.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.gardevex.biodatamaker.R;

import java.io.File;

import app.ui.MultiActionClickListener;
import base.BaseActivity;

/**
 * Shows the card saved by the preview (its path under the extra "png"), shares it through the
 * system share sheet, and Home closes the card screens and opens the dashboard.
 */
public class SaveAndShareActivity extends BaseActivity {

    /**
     * Read by MultiActionClickListener's Home action.
     */
    public static int requestCode;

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
                // The card lies in files/BioData, which the FileProvider serves; the share target
                // gets read access to this one URI.
                Uri uri = FileProvider.getUriForFile(SaveAndShareActivity.this, "com.gardevex.biodatamaker.fileprovider", cardFile);
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/png");
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(share, "Share Card"));
            }
        });
        findViewById(R.id.btnHome).setOnClickListener(new MultiActionClickListener(this, 6));
    }
}
