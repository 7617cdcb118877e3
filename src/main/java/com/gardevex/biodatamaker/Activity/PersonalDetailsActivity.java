/*
 * First step of the biodata forms: onCreate shows eight stored personal values from
 * PreferenceReader in their inputs, the Back button runs onBackPressed, and Next goes to
 * MultiActionClickListener action 3. The static instance points at this screen from onCreate until
 * its own onDestroy.
 */
package com.gardevex.biodatamaker.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.gardevex.biodatamaker.R;

import base.BaseActivity;

import app.ui.MultiActionClickListener;

import prefs.PreferenceReader;

/**
 * First biodata form: the personal details. Next (MultiActionClickListener action 3) stores them
 * and opens the education form.
 */
public class PersonalDetailsActivity extends BaseActivity {

    // The template screens finish the form screens through this handle.
    public static PersonalDetailsActivity instance;

    public String name, dob, height, weight, hobby, occupation, mobile, address;
    public EditText nameInput, dobInput, heightInput, weightInput, hobbyInput, occupationInput, mobileInput, addressInput;
    public PreferenceReader prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.personal_details_layout);
        instance = this;

        // Made before the inputs are filled, since every setText below reads through it.
        prefs = new PreferenceReader(this);

        nameInput = findViewById(R.id.et_name);
        dobInput = findViewById(R.id.et_dob);
        heightInput = findViewById(R.id.et_height);
        weightInput = findViewById(R.id.et_weight);
        hobbyInput = findViewById(R.id.et_hobby);
        occupationInput = findViewById(R.id.et_occuption);
        mobileInput = findViewById(R.id.et_mobile);
        addressInput = findViewById(R.id.et_address);

        // What was stored before is shown again.
        nameInput.setText(prefs.get("name"));
        dobInput.setText(prefs.get("dob"));
        heightInput.setText(prefs.get("height"));
        weightInput.setText(prefs.get("weight"));
        hobbyInput.setText(prefs.get("hobby"));
        occupationInput.setText(prefs.get("occuption"));
        mobileInput.setText(prefs.get("mobile"));
        addressInput.setText(prefs.get("address"));

        Button backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Neither this class nor BaseActivity overrides onBackPressed, so unlike the other
                // three forms this back skips the interstitial gate and is AppCompatActivity's
                // plain back.
                onBackPressed();
            }
        });
        Button nextButton = findViewById(R.id.btn_next);
        // Action 3 of the MultiActionClickListener shared with the education and family forms,
        // which use actions 0 and 1 for their back buttons.
        nextButton.setOnClickListener(new MultiActionClickListener(this, 3));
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
