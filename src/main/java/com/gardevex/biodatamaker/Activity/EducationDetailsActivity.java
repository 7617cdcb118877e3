/*
 * Second step of the biodata forms: loads two college names from PreferenceReader and a Base64
 * photo from the default SharedPreferences into the views, and on Next stores both colleges before
 * opening FamilyBgDetailsActivity. A gallery pick comes back through onActivityResult under
 * PICK_IMAGE, where the image is re-encoded as JPEG, stored and shown. Back presses pass through
 * BaseActivity's ad gate, and the static instance lives from onCreate to onDestroy.
 */
package com.gardevex.biodatamaker.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.gardevex.biodatamaker.R;

import base.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import app.ui.ClearDataConfirmListener;
import app.ui.EducationAdCallback;
import app.ui.EducationDialogCancelListener;
import app.ui.MultiActionClickListener;

import prefs.PreferenceReader;

/**
 * Second biodata form: two colleges and the photo. The photo is picked from the gallery and kept
 * as Base64 under "photo" in the default SharedPreferences, where the templates read it.
 */
public class EducationDetailsActivity extends BaseActivity {

    /**
     * Request code tying the gallery pick to onActivityResult; a result with any other code is
     * ignored there.
     */
    public static final int PICK_IMAGE = 1;

    // The template screens finish the form screens through this handle.
    public static EducationDetailsActivity instance;

    public EditText collegeInput1, collegeInput2;
    public ImageView photoView;
    public PreferenceReader prefs;

    @Override
    public void onBackPressed() {
        // On the gate's ad path backThroughAdGate does not go back itself, so what follows the ad
        // rests with EducationAdCallback.
        backThroughAdGate(new EducationAdCallback(this, this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.education_details_layout);
        instance = this;

        prefs = new PreferenceReader(this);

        collegeInput1 = findViewById(R.id.et_college1);
        collegeInput2 = findViewById(R.id.et_college2);
        photoView = findViewById(R.id.iv_photo);

        collegeInput1.setText(prefs.get("college1"));
        collegeInput2.setText(prefs.get("college2"));

        // A stored photo is shown; without one the layout's ic_launcher_round stays.
        String base64Image = PreferenceManager.getDefaultSharedPreferences(this).getString("photo", "");
        if (!base64Image.isEmpty()) {
            byte[] decodedBytes = Base64.decode(base64Image, Base64.DEFAULT);
            // decodeByteArray returns null for bytes that are not an image, and
            // setImageBitmap(null) then empties the view instead of keeping the launcher icon.
            photoView.setImageBitmap(BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length));
        }

        Button photoButton = findViewById(R.id.btn_photo);
        photoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });

        Button clearButton = findViewById(R.id.btn_clear);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(EducationDetailsActivity.this);
                builder.setMessage("Are you sure you want to Clear Data?");
                builder.setCancelable(false);
                // Yes is handled by ClearDataConfirmListener and No by
                // EducationDialogCancelListener; with setCancelable(false) a back press or outside
                // tap cannot dismiss the dialog, so one of the two buttons must be chosen.
                builder.setPositiveButton("Yes", new ClearDataConfirmListener(EducationDetailsActivity.this));
                builder.setNegativeButton("No", new EducationDialogCancelListener());
                builder.create().show();
            }
        });

        Button backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(new MultiActionClickListener(this, 0));

        Button nextButton = findViewById(R.id.btn_next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both colleges are saved before FamilyBgDetailsActivity starts, so the following
                // screens find the current text under these keys.
                prefs.saveString("college1", collegeInput1.getText().toString());
                prefs.saveString("college2", collegeInput2.getText().toString());
                startActivity(new Intent(EducationDetailsActivity.this, FamilyBgDetailsActivity.class));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and results without a URI all return before
        // anything is stored, so the previous photo stays.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            InputStream inputStream = getContentResolver().openInputStream(data.getData());
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();

            // The picked image is kept as Base64 in the default SharedPreferences and shown.
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Quality 100 is JPEG's least lossy setting and gives large files; Base64 then adds a
            // third, so a 300,000-byte JPEG becomes about 400,000 characters plus DEFAULT's line
            // breaks, all held in one preference string.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this).edit();
            edit.putString("photo", Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT));
            // commit() writes synchronously before returning, so the new photo is stored before
            // the view shows it.
            edit.commit();
            photoView.setImageBitmap(bitmap);
        } catch (Exception e) {
            // Any exception from opening, decoding, compressing or storing lands here; when it
            // comes before the commit, the old photo stays both stored and shown.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // a later instance may already have taken the reference
        if (instance == this) {
            instance = null;
        }
    }
}
