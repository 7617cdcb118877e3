/*
 * Fourth step of the biodata forms: onCreate loads five maternal fields from PreferenceReader into
 * their inputs and hands each button to a listener class, Clear and Back to MaternalClickListener
 * actions 1 and 0 and Next to ActivityClickListener action 1. Back presses go through
 * BaseActivity's ad gate with MaternalAdCallback.
 */
package com.gardevex.biodatamaker.Activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.gardevex.biodatamaker.R;

import base.BaseActivity;

import app.ui.ActivityClickListener;
import app.ui.MaternalAdCallback;
import app.ui.MaternalClickListener;

import prefs.PreferenceReader;

/**
 * Last biodata form: the maternal side. Next (ActivityClickListener action 1) stores it and opens
 * the template choice.
 */
public class MaternalDetailsActivity extends BaseActivity {

    // The template screens finish the form screens through this handle.
    public static MaternalDetailsActivity instance;

    public String maternalName1, maternalName2, maternalName3, village, address;
    public EditText maternalName1Input, maternalName2Input, maternalName3Input, villageInput, addressInput;
    public PreferenceReader prefs;
    // Reused by the clear-data confirmation (MaternalClickListener).
    public AlertDialog.Builder dialogBuilder;

    @Override
    public void onBackPressed() {
        // On the gate's ad path no back step happens here; MaternalAdCallback receives the
        // interstitial's callbacks.
        backThroughAdGate(new MaternalAdCallback(this, this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.maternal_details_layout);
        instance = this;

        prefs = new PreferenceReader(this);
        // Built before the clear button gets its listener, so MaternalClickListener finds it on
        // the first press.
        dialogBuilder = new AlertDialog.Builder(this);

        maternalName1Input = findViewById(R.id.et_mname1);
        maternalName2Input = findViewById(R.id.et_mname2);
        maternalName3Input = findViewById(R.id.et_mname3);
        villageInput = findViewById(R.id.et_mvillage);
        addressInput = findViewById(R.id.et_maddress);

        // These five keys are the ones MaternalClearDataConfirmListener empties; a key changed
        // here but not there would no longer be cleared.
        maternalName1Input.setText(prefs.get("mname1"));
        maternalName2Input.setText(prefs.get("mname2"));
        maternalName3Input.setText(prefs.get("mname3"));
        villageInput.setText(prefs.get("mvillage"));
        addressInput.setText(prefs.get("maddress"));

        Button clearButton = findViewById(R.id.btn_clear);
        // One listener class serves both buttons and tells them apart by the action number, 1 for
        // clear and 0 for back.
        clearButton.setOnClickListener(new MaternalClickListener(this, 1));

        Button backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(new MaternalClickListener(this, 0));

        Button nextButton = findViewById(R.id.btn_next);
        nextButton.setOnClickListener(new ActivityClickListener(this, 1));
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
