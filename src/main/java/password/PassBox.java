/*
 * Draws a single password cell. Its owning layout sets the cell's look through the setters and
 * then drives it with two flags: updateInputState marks the cell filled or empty, and
 * markAsCurrent flags it as the next cell to fill. Changing either flag calls invalidate so that
 * onDraw repaints. The plain setters do not call invalidate, so their values show on the next
 * redraw.
 */
package password;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * One digit box of PassWordLayout. Box type 0 draws a frame, any other an underline; show type 0
 * draws a dot for the digit, any other the digit itself. The current empty box shows a remind line.
 */
public class PassBox extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mPassText = "";
    private boolean mIsInput, mIsCurrent, mIsShowRemindLine = true;
    private int mInputStateColor, mNoinputColor, mInputStateTextColor, mRemindLineColor;
    /**
     * Text size and line width go straight to Paint as pixels, with defaults of 18 and 4.
     */
    private int mBoxDrawType, mShowPassType, mDrawTxtSize = 18, mDrawBoxLineSize = 4;

    public PassBox(Context context) {
        super(context);
    }

    public void setmPassText(String passText) {
        mPassText = passText;
    }

    public void markAsCurrent() {
        mIsCurrent = true;
        invalidate();
    }

    public void updateInputState(boolean isInput) {
        mIsInput = isInput;
        // Filling or emptying a box always ends its current state, so the remind line needs a
        // later markAsCurrent to show again.
        mIsCurrent = false;
        invalidate();
    }

    public void setmIsShowRemindLine(boolean show) {
        mIsShowRemindLine = show;
    }

    public void setInputStateColor(int color) {
        mInputStateColor = color;
    }

    public void setNoinputColor(int color) {
        mNoinputColor = color;
    }

    public void setInputStateTextColor(int color) {
        mInputStateTextColor = color;
    }

    public void setRemindLineColor(int color) {
        mRemindLineColor = color;
    }

    public void setmBoxDrawType(int type) {
        mBoxDrawType = type;
    }

    public void setmShowPassType(int type) {
        mShowPassType = type;
    }

    public void setmDrawTxtSize(int size) {
        mDrawTxtSize = size;
    }

    public void setmDrawBoxLineSize(int size) {
        mDrawBoxLineSize = size;
    }

    // The colours arrive as colour resource ids; a plain colour value is used as it is.
    private int color(int value) {
        try {
            return ContextCompat.getColor(getContext(), value);
        } catch (Resources.NotFoundException e) {
            return value;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // half is the stroke inset: a stroke is centred on its path, so with line size 4 the frame
        // is drawn 2 px in from each edge and stays wholly inside the view.
        float w = getWidth(), h = getHeight(), half = mDrawBoxLineSize / 2f;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mDrawBoxLineSize);
        // Filled boxes and the current box share the input colour for their frame.
        mPaint.setColor(color(mIsInput || mIsCurrent ? mInputStateColor : mNoinputColor));
        if (mBoxDrawType == 0) {
            canvas.drawRect(half, half, w - half, h - half, mPaint);
        } else {
            canvas.drawLine(0, h - half, w, h - half, mPaint);
        }
        if (mIsInput) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(color(mInputStateTextColor));
            if (mShowPassType == 0) {
                // The dot radius is a third of the text size, for example 6 px with the default of
                // 18.
                canvas.drawCircle(w / 2, h / 2, mDrawTxtSize / 3f, mPaint);
            } else {
                mPaint.setTextSize(mDrawTxtSize);
                mPaint.setTextAlign(Paint.Align.CENTER);
                // Ascent is negative, so subtracting half of descent plus ascent moves the
                // baseline down until the text's vertical middle sits on h/2.
                canvas.drawText(mPassText, w / 2, h / 2 - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
            }
        } else if (mIsCurrent && mIsShowRemindLine) {
            mPaint.setColor(color(mRemindLineColor));
            // The remind line runs down the middle half of the height, from h/4 to 3h/4, at the
            // box line width.
            canvas.drawLine(w / 2, h / 4, w / 2, h * 3 / 4, mPaint);
        }
    }
}
