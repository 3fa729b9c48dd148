// Stand-in for the unserved IndicatorSeekBar library: a SeekBar over [min, max] with tinted thumb and track, its value drawn above the thumb while dragged.
package com.warkiz.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar {
    private final int lowest;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSeekChangeListener listener;
    private boolean tracking;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    private IndicatorSeekBar(Builder b) {
        super(b.context);
        int lo = Math.round(Math.min(b.min, b.max));
        int hi = Math.round(Math.max(b.min, b.max));
        lowest = lo;
        setMax(hi); // max before min: ProgressBar clamps a minimum above the current maximum
        if (Build.VERSION.SDK_INT >= 26) setMin(lo);
        super.setProgress(clamp(Math.round(b.progress)));
        if (b.thumbColor != null) setThumbTintList(ColorStateList.valueOf(b.thumbColor));
        if (b.trackProgressColor != null) setProgressTintList(ColorStateList.valueOf(b.trackProgressColor));
        float density = getResources().getDisplayMetrics().density;
        indicatorPaint.setTextSize(14 * density);
        indicatorPaint.setTextAlign(Paint.Align.CENTER);
        indicatorPaint.setColor(b.indicatorColor != null ? b.indicatorColor : 0xFF000000);
        setPadding(getPaddingLeft(), Math.round(22 * density), getPaddingRight(), getPaddingBottom());
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress < lowest) { // only below API 26, where SeekBar has no minimum
                    IndicatorSeekBar.super.setProgress(lowest);
                    return;
                }
                if (listener != null) listener.onSeeking(new SeekParams(IndicatorSeekBar.this, progress, fromUser));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
                if (listener != null) listener.onStartTrackingTouch(IndicatorSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tracking = false;
                invalidate();
                if (listener != null) listener.onStopTrackingTouch(IndicatorSeekBar.this);
            }
        });
    }

    private int clamp(int value) {
        return Math.max(lowest, Math.min(getMax(), value));
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    /** Moves the bar to a value in [min, max]; the listener's onSeeking hears it (fromUser false). */
    public void setProgress(float progress) {
        super.setProgress(clamp(Math.round(progress)));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!tracking || getThumb() == null) return;
        Rect thumb = getThumb().getBounds();
        float x = getPaddingLeft() - getThumbOffset() + thumb.exactCenterX();
        canvas.drawText(String.valueOf(getProgress()), x, getPaddingTop() - indicatorPaint.descent(), indicatorPaint);
    }

    public static class Builder {
        final Context context;
        float min = 0f, max = 100f, progress = 0f;
        Integer thumbColor, indicatorColor, trackProgressColor;

        Builder(Context context) {
            this.context = context;
        }

        public Builder min(float min) { this.min = min; return this; }

        public Builder max(float max) { this.max = max; return this; }

        public Builder progress(float progress) { this.progress = progress; return this; }

        public Builder thumbColor(int color) { thumbColor = color; return this; }

        public Builder indicatorColor(int color) { indicatorColor = color; return this; }

        public Builder trackProgressColor(int color) { trackProgressColor = color; return this; }

        public IndicatorSeekBar build() {
            return new IndicatorSeekBar(this);
        }
    }
}
