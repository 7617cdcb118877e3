/*
 * Third step of the biodata forms: onCreate fills seven inputs from PreferenceReader keys and
 * wires Clear, Back and Next, and Next writes the seven inputs back under the same keys before
 * opening MaternalDetailsActivity. Clear goes through ActivityClickListener action 0, which uses
 * the dialogBuilder made earlier in onCreate, and the keys must stay in step with
 * FamilyClearDataConfirmListener. Back presses pass through BaseActivity's ad gate with
 * FamilyAdCallback.
 */
package com.gardevex.biodatamaker.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.gardevex.biodatamaker.R;

import base.BaseActivity;

import app.ui.ActivityClickListener;
import app.ui.FamilyAdCallback;
import app.ui.MultiActionClickListener;

import prefs.PreferenceReader;

/**
 * Third biodata form: the family background. Next stores it and opens the maternal form.
 */
public class FamilyBgDetailsActivity extends BaseActivity {

    // The template screens finish the form screens through this handle.
    public static FamilyBgDetailsActivity instance;

    public EditText fatherInput, motherInput, fatherOccupationInput, motherOccupationInput, brother1Input, brother2Input, nativePlaceInput;
    public PreferenceReader prefs;
    // Reused by the clear-data confirmation (ActivityClickListener action 0).
    public AlertDialog.Builder dialogBuilder;

    @Override
    public void onBackPressed() {
        // When the gate shows the interstitial, backThroughAdGate returns without going back, so
        // FamilyAdCallback handles what follows the ad.
        backThroughAdGate(new FamilyAdCallback(this, this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.family_details_layout);
        instance = this;

        prefs = new PreferenceReader(this);
        // Built before the clear button is wired, so the first press already finds a builder.
        dialogBuilder = new AlertDialog.Builder(this);

        fatherInput = findViewById(R.id.et_father);
        motherInput = findViewById(R.id.et_mother);
        fatherOccupationInput = findViewById(R.id.et_foccuption);
        motherOccupationInput = findViewById(R.id.et_moccuption);
        brother1Input = findViewById(R.id.et_bro1);
        brother2Input = findViewById(R.id.et_bro2);
        nativePlaceInput = findViewById(R.id.et_np);

        // Keys are used as spelled, such as foccuption; any rename has to be made here, on Next
        // and in FamilyClearDataConfirmListener together.
        fatherInput.setText(prefs.get("father"));
        motherInput.setText(prefs.get("mother"));
        fatherOccupationInput.setText(prefs.get("foccuption"));
        motherOccupationInput.setText(prefs.get("moccuption"));
        brother1Input.setText(prefs.get("bro1"));
        brother2Input.setText(prefs.get("bro2"));
        nativePlaceInput.setText(prefs.get("np"));

        Button clearButton = findViewById(R.id.btn_clear);
        clearButton.setOnClickListener(new ActivityClickListener(this, 0));

        Button backButton = findViewById(R.id.btn_back);
        // Action 1 of MultiActionClickListener; EducationDetailsActivity's back uses action 0 and
        // PersonalDetailsActivity's Next action 3 of the same class.
        backButton.setOnClickListener(new MultiActionClickListener(this, 1));

        Button nextButton = findViewById(R.id.btn_next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All seven values are written before MaternalDetailsActivity starts, so the
                // following screens find the current text under these keys.
                prefs.saveString("father", fatherInput.getText().toString());
                prefs.saveString("mother", motherInput.getText().toString());
                prefs.saveString("foccuption", fatherOccupationInput.getText().toString());
                prefs.saveString("moccuption", motherOccupationInput.getText().toString());
                prefs.saveString("bro1", brother1Input.getText().toString());
                prefs.saveString("bro2", brother2Input.getText().toString());
                prefs.saveString("np", nativePlaceInput.getText().toString());
                startActivity(new Intent(FamilyBgDetailsActivity.this, MaternalDetailsActivity.class));
            }
        });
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
