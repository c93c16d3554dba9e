/*
 * Lets the user set three graphics values with sliders and sends them to GfxResult. onCreate seeds
 * resolutionValue, fpsValue2 and grpValue2 from stored float preferences and places each slider
 * there. Each slider's onSeeking then updates its field live, and a finished touch sets changed.
 * Apply clears changed and passes the three fields as float extras under the keys GfxResult reads.
 * onBackPressed uses changed to warn once about edits that weren't applied.
 */
package com.quameza.gfx;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quameza.megagfx.R;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import app.ui.BoostActivity;

public class GFXTool extends BoostActivity {

    /**
     * True from the end of any slider touch until Apply or a warned Back press clears it.
     */
    public boolean changed;
    public float resolutionValue,fpsValue2,grpValue2;

    @Override
    public void onBackPressed() {
        // With unapplied changes, the first back press only warns and clears changed, so the next
        // press reaches super.onBackPressed().
        if(!changed){
            super.onBackPressed();
        }if(changed){
            showToast(getResources().getString(R.string.not_applied));
            changed = false;
        }
    }

    public void Apply(View view) {
        // Cleared before GfxResult starts, so coming back here and pressing Back leaves at once
        // unless a slider is moved again.
        changed = false;
        Intent intent = new Intent(this, GfxResult.class);
        intent.putExtra("resValue", resolutionValue);
        intent.putExtra("fpsValue", fpsValue2);
        intent.putExtra("grpValue", grpValue2);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_g_f_x_tool);

        // These preference keys are the same strings as the extra keys used in Apply.
        this.resolutionValue = this.getFloatPref("resValue", this);
        this.fpsValue2 = this.getFloatPref("fpsValue", this);
        this.grpValue2 = this.getFloatPref("grpValue", this);

        IndicatorSeekBar r = (IndicatorSeekBar) findViewById(R.id.res_SeekBar);
        IndicatorSeekBar fl = (IndicatorSeekBar) findViewById(R.id.fps_SeekBar);
        IndicatorSeekBar gl = (IndicatorSeekBar) findViewById(R.id.grp_SeekBar);

        // ${TICK_TEXT} makes each indicator show the current tick's label instead of the numeric
        // progress.
        r.setIndicatorTextFormat("${TICK_TEXT}");
        fl.setIndicatorTextFormat("${TICK_TEXT}");
        gl.setIndicatorTextFormat("${TICK_TEXT}");

        // Placing the sliders programmatically doesn't set changed, since only onStopTrackingTouch
        // does.
        r.setProgress(this.resolutionValue);
        fl.setProgress(this.fpsValue2);
        gl.setProgress(this.grpValue2);

        r.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams p) {
                // The value follows the slider as it moves. changed is set only when a touch ends.
                resolutionValue = p.progress;
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                changed = true;
            }
        });

        fl.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams p) {
                fpsValue2 = p.progress;
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                changed = true;
            }
        });

        gl.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams p) {
                grpValue2 = p.progress;
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                changed = true;
            }
        });
    }
}
