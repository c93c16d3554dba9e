// Stand-in for the IndicatorSeekBar slider library's seek state (stubs/, see README).
package com.warkiz.widget;

/**
 * Carries only progress; the library's SeekParams also reports fields such as fromUser.
 */
public class SeekParams {
    /** The slider's value. */
    public final int progress;

    public SeekParams(int progress) {
        this.progress = progress;
    }
}
