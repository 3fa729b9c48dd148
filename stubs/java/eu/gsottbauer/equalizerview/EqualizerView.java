// Stand-in for the unserved EqualizerView library: vertical bars that bounce every 100 ms while animating and lie flat when stopped.
package eu.gsottbauer.equalizerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class EqualizerView extends View {
    private static final long FRAME_MS = 100;
    private static final float FLAT = 0.1f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] heights = {FLAT, FLAT, FLAT}; // fraction of the view's height
    private final Random random = new Random();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean animating;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            for (int i = 0; i < heights.length; i++) heights[i] = 0.15f + 0.85f * random.nextFloat();
            invalidate();
            handler.postDelayed(this, FRAME_MS);
        }
    };

    public EqualizerView(Context context) {
        this(context, null);
    }

    public EqualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF4CAF50); // the layout sets no colour
    }

    public void animateBars() {
        if (animating) return;
        animating = true;
        handler.post(step);
    }

    public void stopBars() {
        animating = false;
        handler.removeCallbacks(step);
        java.util.Arrays.fill(heights, FLAT);
        invalidate();
    }

    public boolean isAnimating() {
        return animating;
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(step);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animating) {
            handler.removeCallbacks(step);
            handler.post(step);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = heights.length;
        float left = getPaddingLeft(), bottom = getHeight() - getPaddingBottom();
        float room = bottom - getPaddingTop();
        float barWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (2f * n - 1);
        for (int i = 0; i < n; i++) {
            float x = left + 2 * i * barWidth;
            canvas.drawRect(x, bottom - room * heights[i], x + barWidth, bottom, paint);
        }
    }
}
