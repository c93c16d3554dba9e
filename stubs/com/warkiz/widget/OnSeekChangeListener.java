// Stand-in for the IndicatorSeekBar slider library's listener (stubs/, see README).
package com.warkiz.widget;

public interface OnSeekChangeListener {
    /** The value as it moves. */
    void onSeeking(SeekParams seekParams);

    /** A touch starts. */
    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    /** The touch ends. */
    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
