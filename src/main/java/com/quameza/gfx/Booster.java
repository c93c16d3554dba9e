/*
 * Plain boost screen. It binds the status views, sets mode and the ad unit id, and calls loadAd.
 * Back is refused with a wait toast until the inherited boostDone flag is true. Unlike the game
 * variant, it has no app icon, title or launch button.
 */
package com.quameza.gfx;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quameza.megagfx.R;

import app.ui.BoostActivity;

public class Booster extends BoostActivity {

    @Override
    public void onBackPressed() {
        if(this.boostDone){
            super.onBackPressed();
        }else{
            showToast(getResources().getString(R.string.boosting_wait));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booster);
        this.mode = "Booster";
        statusIcon = (ImageView) findViewById(R.id.completed_iv);
        statusIcon.setVisibility(View.INVISIBLE);
        statusText = (TextView) findViewById(R.id.tvProcess1);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        this.adUnitId = getResources().getString(R.string.interstitialAd_Id1);

        loadAd();
    }
}
