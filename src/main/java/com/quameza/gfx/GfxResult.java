/*
 * Receives the three slider values from GFXTool as float extras and stores them in inherited
 * fields. It then binds the status views and loads an ad. Back is refused with a
 * configuration-wait toast until boostDone is set.
 */
package com.quameza.gfx;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quameza.megagfx.R;

import app.ui.BoostActivity;

public class GfxResult extends BoostActivity{

    @Override
    public void onBackPressed() {
        if(boostDone){
            super.onBackPressed();
        }else{
            showToast(getResources().getString(R.string.config_wait));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gfx_result);
        this.mode = "Gfx Result";
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Each missing key defaults to 2. With no extras at all, the inherited fields keep
            // whatever values they already held.
            this.resValue = extras.getFloat("resValue", 2);
            this.fpsValue = extras.getFloat("fpsValue", 2);
            this.grpValue = extras.getFloat("grpValue", 2);
        }

        statusText = (TextView) findViewById(R.id.tvProcess1);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        statusIcon = (ImageView) findViewById(R.id.completed_iv);
        statusIcon.setVisibility(View.INVISIBLE);
        this.adUnitId = getResources().getString(R.string.interstitialAd_Id3);
        loadAd();
    }
}
