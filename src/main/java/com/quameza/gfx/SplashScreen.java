/*
 * Splash activity that records in onCreate whether the installer package is the store's, then
 * posts SplashNavigator to run after a delay.
 */
package com.quameza.gfx;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.quameza.megagfx.R;

import app.ui.SplashNavigator;

/**
 * Shows the app's name, then SplashNavigator picks the next screen by whether the Play Store
 * installed this app.
 */
public class SplashScreen extends AppCompatActivity {
    public Context context;
    public boolean installedFromStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        context = this;
        // getInstallerPackageName can return null for a sideloaded app. Calling equals on the
        // constant string avoids a NullPointerException and counts that case as not from the
        // store.
        installedFromStore = "com.android.vending".equals(getPackageManager().getInstallerPackageName(getPackageName()));
        // The delay is 1500 ms; the Handler uses the main looper because onCreate runs on it.
        new Handler().postDelayed(new SplashNavigator(this), 1500);
    }
}
