/*
 * Stand-in for the stark framework's CircleBarView: a ring whose coloured arc shows progress out of a maximum.
 */
package stark.common.basic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a full grey ring inset by half the 10 dp stroke, then a clockwise arc from the top; 25 of
 * 100 sweeps 90 degrees, progress above max is clamped, and a max of 0 or less draws no arc.
 */
public class CircleBarView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private long mMaxNum = 100;
    private long mProgressNum;

    public CircleBarView(Context context) {
        this(context, null);
    }

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(10 * getResources().getDisplayMetrics().density);
    }

    public void setMaxNum(long maxNum) {
        mMaxNum = maxNum;
        invalidate();
    }

    public void setProgressNum(long progressNum) {
        mProgressNum = progressNum;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mPaint.getStrokeWidth() / 2;
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        mPaint.setColor(Color.parseColor("#DDDDEE"));
        canvas.drawArc(mRect, 0, 360, false, mPaint);
        mPaint.setColor(Color.parseColor("#5D56E8"));
        float sweep = mMaxNum <= 0 ? 0 : 360f * Math.min(mProgressNum, mMaxNum) / mMaxNum;
        canvas.drawArc(mRect, -90, sweep, false, mPaint);
    }
}
