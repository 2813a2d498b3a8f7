/*
 * Sends the launch on to either the installation guide or the main screen, depending on a stored
 * flag, and finishes itself in both cases.
 */
package com.braromex.safeapp.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.braromex.safeapp.helpers.PreferenceManager;

/**
 * Launcher. The first start opens the installation guide, later starts open the main screen.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (PreferenceManager.getInstallationGuide(this)) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            // The flag is set before the guide opens, so the next launch goes to the main screen
            // even if this guide is left early.
            PreferenceManager.setInstallationGuide(this);
            Intent intent = new Intent(this, GuideActivity.class);
            intent.putExtra("fromActivity", "Splash");
            startActivity(intent);
        }
        // Finishing here keeps the splash off the back stack, so Back from the next screen does
        // not return to it.
        finish();
    }
}
