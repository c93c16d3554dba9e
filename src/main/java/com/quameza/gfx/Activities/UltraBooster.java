package com.quameza.gfx.Activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import adextras.RequestExtras;
import adrequest.AdLoadRequest;
import base.BaseBoostActivity;
import base.RewardedLoadCallback;

import com.quameza.megagfx.R;
import com.google.android.gms.internal.ads.eq;

/**
 * Shows the "Ultra" boost state stored under the preference key "Ultra". State 0 asks for a
 * rewarded ad on open, and state 1 shows the switch as activated.
 */
public class UltraBooster extends BaseBoostActivity {

    private static final int DEFAULT_VALUE = 0;
    public eq rewardedAd;
    public boolean rewardShown;
    public boolean adLoading=false;

    @Override
    public final void onBackRequested() {
        onBackPressed();
    }

    /**
     * Every call starts a new load request. Nothing here checks adLoading, so repeated taps each
     * load again.
     */
    public final void loadRewardedAd() {

        RequestExtras extrasBundle = new RequestExtras(11);
        AdLoadRequest request = new AdLoadRequest(extrasBundle);
        // The load callback is given this activity.
        eq.a(this,
                this.getResources().getString(R.string.rewardedVideoID), request,
                new RewardedLoadCallback(this));
    }

    @Override
    public final void onBackPressed() {

        if (!isFinishing()) {

            // onCreate sets configFinished to true, so the toast appears only if something else
            // clears the flag.
            if(configFinished){

                super.onBackPressed();

            }else{

                Toast.makeText(this, R.string.config_wait, Toast.LENGTH_LONG).show();

            }

        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ultra);

        boostTitle="Ultra Boost";
        interstitialAdId = getResources().getString(R.string.interstitialAd_Id4);

        configFinished=true;

        progressLayout = (RelativeLayout) findViewById(R.id.progress_rl);
        progressLayout.setVisibility(View.INVISIBLE);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key reads as 0, which is treated as not yet activated.
        boostState= prefs.getInt("Ultra",DEFAULT_VALUE);

        boostSwitch = (SwitchCompat) findViewById(R.id.switch1);
        stateText = (TextView) findViewById(R.id.ultra_state_tv);
        RelativeLayout relativeLayout = (RelativeLayout)findViewById(R.id.switchLy);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The switch is checked before the ad loads.
                boostSwitch.setChecked(true);
                loadRewardedAd();

            }
        });

        // Values other than 0 or 1 leave the switch and the state text untouched.
        if(boostState==0){

            boostSwitch.setChecked(false);
            loadRewardedAd();

        }

        if(boostState==1) {

            boostSwitch.setChecked(true);
            stateText.setText(getResources().getString(R.string.activated));

            configFinished = true;

        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (rewardedAd != null) {
            rewardedAd = null;
        }
    }

}
