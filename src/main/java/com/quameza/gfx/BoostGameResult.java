/*
 * Shows the result of boosting one chosen app: its icon and label come from the launch extras,
 * Back is blocked until the inherited boostDone flag is set, and a button launches the app.
 * onCreate stores the package name in summary and the label in detail, and LaunchGame later builds
 * its launch intent from summary. onCreate also sets mode and the ad unit id before calling
 * loadAd.
 */
package com.quameza.gfx;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quameza.megagfx.R;

import app.ui.BoostActivity;

public class BoostGameResult extends BoostActivity{

    @Override
    public void onBackPressed() {
        // Until boostDone is true, Back only shows a wait toast.
        if(boostDone){
            super.onBackPressed();
        }else{
            showToast(getResources().getString(R.string.boosting_wait));
        }
    }

    public void LaunchGame(View view) {

        // getLaunchIntentForPackage returns null for a package with no launcher activity or one
        // not installed; the launch is then skipped, but the task still closes.
        Intent i = getPackageManager().getLaunchIntentForPackage(summary);
        if (i != null) {
            startActivity(i);
        }

        // finishAffinity closes this activity and the ones below it that share its affinity.
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mode = "Game Booster";
        setContentView(R.layout.activity_boost_game_result);
        avatar = (de.hdodenhof.circleimageview.CircleImageView) findViewById(R.id.appIcon);
        title = (TextView) findViewById(R.id.appName);
        statusText = (TextView) findViewById(R.id.tvProcess1);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        statusIcon = (ImageView) findViewById(R.id.completed_iv);
        statusIcon.setVisibility(View.INVISIBLE);
        doneButton = (Button) findViewById(R.id.launcher);
        doneButton.setVisibility(View.INVISIBLE);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Missing keys fall back to placeholder values. A package name that isn't installed
            // makes getApplicationIcon throw, and the catch then leaves both icon and title as
            // laid out.
            this.summary = extras.getString("packageName", "defaultKey");
            this.detail = extras.getString("appName", "AppName");
            PackageManager pm = this.getPackageManager();
            try {
                Drawable ico = pm.getApplicationIcon(this.summary);
                avatar.setImageDrawable(ico);
                title.setText(this.detail);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        this.adUnitId = getResources().getString(R.string.interstitialAd_Id2);

        loadAd();
    }
}
