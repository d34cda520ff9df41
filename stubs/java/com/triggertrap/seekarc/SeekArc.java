// Stand-in for the SeekArc widget (com.triggertrap:seekarc is not served): a view that draws a
// grey track arc and, over it, a coloured arc for its progress out of 100.
package com.triggertrap.seekarc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SeekArc extends View {
    private static final int MAX = 100;
    private static final float START_ANGLE = 135f, SWEEP_ANGLE = 270f;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private int progress;

    /**
     * Ignores the layout's SeekArc attributes, unlike the library, and uses a fixed stroke,
     * colours and arc.
     */
    public SeekArc(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 12 * getResources().getDisplayMetrics().density;
        for (Paint paint : new Paint[]{trackPaint, progressPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Ignores its argument; the stub handles no touch, unlike the library's draggable arc.
     */
    public void setTouchInSide(boolean touchInside) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = trackPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight()) - 2 * inset;
        float left = (getWidth() - size) / 2f, top = (getHeight() - size) / 2f;
        arcBounds.set(left, top, left + size, top + size);
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE * progress / MAX, false, progressPaint);
    }
}
