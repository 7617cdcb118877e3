/*
 * Splash screen: it queues a startup request, makes sure the storage write permission is granted
 * or asked for, and then hands control to a delayed action. Whether the permission is already
 * granted, or the user answers the request, it ends in proceedToMain. That method posts a
 * DelayedAction to run after five seconds.
 */
package com.gardevex.biodatamaker.Activity;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.gardevex.biodatamaker.R;

import base.BaseActivity;

import startup.StartupQueue;
import startup.StartupRequest;

import callbacks.ResultCallback;


import androidx.core.content.ContextCompat;

import tasks.DelayedAction;

public class SplashActivity extends BaseActivity {

    public static final int INITIAL_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);


        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);




        try {
            // The request carries two ResultCallback objects, both made with 0. A failure to queue
            // it is only logged, and the permission step still runs.
            StartupQueue.getInstance(this).add(new StartupRequest(new ResultCallback(INITIAL_VALUE),new ResultCallback(INITIAL_VALUE)));
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e2)
            {
                e2.printStackTrace();
            }
        }

        boolean tag = false;
        try {
            // Before Android 6.0 the permission is granted at install time, so tag is simply set
            // to true.
            int sdkVer = Build.VERSION.SDK_INT;
            if (sdkVer >= Build.VERSION_CODES.M) {
                // A result of 0 is PackageManager.PERMISSION_GRANTED.
                tag = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0;
            }else
            {
                tag=true;
            }

            if (!tag) {
                try {
                    if (sdkVer >= Build.VERSION_CODES.M) {
                        // The request code 786 must match the one checked in
                        // onRequestPermissionsResult.
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 786);
                    } else {
                        proceedToMain();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else {
                proceedToMain();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 786) {
            // The app goes on whatever the answer: a refusal, a cancelled request (empty result
            // arrays) or a version that never grants it would otherwise keep the splash up.
            proceedToMain();
        }
    }

    /**
     * Handler() with no argument binds to the calling thread's looper, here the main thread.
     * DelayedAction(this, 4) runs after 5000 ms.
     */
    public final void proceedToMain() {
        try {
            new Handler().postDelayed(
                    new DelayedAction(this, 4),
                    5000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



}
