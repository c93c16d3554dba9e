// Stand-in for the IndicatorSeekBar slider library (stubs/, see README): a SeekBar from 0 to 100
// that draws its value, in the given indicator format, above the thumb.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Unlike the library's IndicatorSeekBar, which extends View, this one extends SeekBar and keeps
 * SeekBar's int range.
 */
public class IndicatorSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String indicatorTextFormat = "${PROGRESS}";
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setPadding(getPaddingLeft(), (int) (2 * textPaint.getTextSize()), getPaddingRight(), getPaddingBottom());
        setOnSeekBarChangeListener(this);
    }

    public void setProgress(float progress) {
        // Rounds to an int, so fractional progress is lost; the library keeps float progress.
        setProgress(Math.round(progress));
    }

    public void setIndicatorTextFormat(String format) {
        indicatorTextFormat = format;
        invalidate();
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without tick labels, a tick's text is its value.
        String value = String.valueOf(getProgress());
        String text = indicatorTextFormat.replace("${PROGRESS}", value).replace("${TICK_TEXT}", value);
        canvas.drawText(text, getThumb().getBounds().centerX() + getPaddingLeft(), textPaint.getTextSize(), textPaint);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (listener != null) {
            listener.onSeeking(new SeekParams(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            listener.onStartTrackingTouch(this);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            listener.onStopTrackingTouch(this);
        }
    }
}
