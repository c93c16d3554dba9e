/*
 * Runs the Ultra Boost screen. On creation it reads the saved on/off state from the default
 * SharedPreferences key "Ultra" and shows it on the switch and its label. It starts loading a
 * rewarded video only when that state is 0, and the load result goes to a RewardedLoadCallback
 * built around this activity. Taps on the switch row go to an UltraBoostToggleListener that also
 * gets this activity. Both back navigation paths depend on the inherited boostDone flag.
 */
package com.quameza.gfx.Activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import ads.LoadRequest;
import app.ui.BoostActivity;
import app.ui.UltraBoostToggleListener;
import base.RewardedLoadCallback;
import rewarded.RewardedVideo;

import com.quameza.megagfx.R;

public class UltraBooster extends BoostActivity {

    /**
     * Used as the fallback for the "Ultra" preference, so a missing entry reads as state 0, the
     * off state.
     */
    private static final int DEFAULT_VALUE = 0;
    public RewardedVideo rewardedAd;
    public boolean adFailed;
    public boolean rewardShown;
    public boolean adLoading=false;

    /**
     * Sends the toolbar up arrow through the same boostDone check as the back button; returning
     * true marks the event as handled.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Builds a request from a fresh builder with no options set and starts loading the unit id in
     * R.string.rewardedVideoID; the result arrives later through the callback, not as a return
     * value.
     */
    public final void loadRewardedAd() {

        LoadRequest.Builder builder = new LoadRequest.Builder();
        LoadRequest request = new LoadRequest(builder);
        RewardedVideo.load(this,
                this.getResources().getString(R.string.rewardedVideoID), request,
                new RewardedLoadCallback(this));
    }

    @Override
    public final void onBackPressed() {

        // Once the activity is finishing, a further back press neither shows the toast nor calls
        // super.
        if (!isFinishing()) {

            // onCreate sets boostDone to true, so the toast appears only if something else
            // clears the flag.
            if(boostDone){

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

        mode="Ultra Boost";
        adUnitId = getResources().getString(R.string.interstitialAd_Id4);

        boostDone=true;

        ultraPanel = (RelativeLayout) findViewById(R.id.progress_rl);
        ultraPanel.setVisibility(View.INVISIBLE);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        ultraState= prefs.getInt("Ultra",DEFAULT_VALUE);

        ultraSwitch = (SwitchCompat) findViewById(R.id.switch1);
        ultraLabel = (TextView) findViewById(R.id.ultra_state_tv);
        RelativeLayout relativeLayout = (RelativeLayout)findViewById(R.id.switchLy);
        // The row takes the taps; switch1 is not clickable and passes them on.
        relativeLayout.setOnClickListener(new UltraBoostToggleListener(this));

        // A stored value other than 0 or 1 matches neither branch, which leaves the switch as the
        // layout set it and loads no ad.
        if(ultraState==0){

            ultraSwitch.setChecked(false);
            loadRewardedAd();

        }

        if(ultraState==1) {

            ultraSwitch.setChecked(true);
            ultraLabel.setText(getResources().getString(R.string.activated));

            boostDone = true;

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
