/*
 * Draws a bitmap turned by a public matrix and fitted into the view, then lets the user drag a
 * crop frame over it and cut that area out. drawMatrix and imgRect recompute the fitted placement
 * each time from the view size and matrix, so onDraw, onTouchEvent and getClipRectImage always
 * agree on where the picture sits. onDraw resets the frame whenever that placement changes. Touch
 * input moves the frame or one corner while keeping it inside the picture, and getClipRectImage
 * maps the frame back into bitmap pixels.
 */
package flc.ast.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Region;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows sourceBitmap turned by matrix (rotations about its centre), fitted to the view, with a crop
 * frame the user drags by a corner or moves as a whole.
 */
public class CorpToView extends View {
    /**
     * sourceBitmap and matrix are set by callers. Nothing here redraws the view after they change,
     * so the caller must invalidate it.
     */
    public Bitmap sourceBitmap;
    public Matrix matrix = new Matrix();
    /**
     * mCrop is the crop frame in view coordinates.
     */
    private final RectF mCrop = new RectF();
    /**
     * mLastImg is the picture's last drawn screen rectangle, used to detect a change of picture,
     * turn or size.
     */
    private final RectF mLastImg = new RectF();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * mCorner holds -2 when there is no drag, -1 when the whole frame is being moved, or 0 to 3
     * for a corner: even values are left corners, values below 2 are top corners. So 0 is
     * top-left, 1 top-right, 2 bottom-left and 3 bottom-right.
     */
    private int mCorner = -2;
    private float mLastX, mLastY;

    public CorpToView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);
        mPaint.setColor(Color.WHITE);
    }

    /** The matrix that draws the bitmap: its turn, then scaled to fit the view and centred. */
    private Matrix drawMatrix() {
        RectF r = new RectF(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        matrix.mapRect(r);
        // The turned bounds r can have negative left or top values, so the copy is first moved to
        // the origin, then scaled by s and centred. Example: a 200x100 bitmap turned 90 degrees
        // about its centre gives r of 100x200. In a 400x400 view, s = min(4, 2) = 2, giving
        // 200x400, which is then shifted by (100, 0).
        float s = Math.min(getWidth() / r.width(), getHeight() / r.height());
        Matrix m = new Matrix(matrix);
        m.postTranslate(-r.left, -r.top);
        m.postScale(s, s);
        m.postTranslate((getWidth() - r.width() * s) / 2, (getHeight() - r.height() * s) / 2);
        return m;
    }

    private RectF imgRect() {
        // This returns the bitmap's rectangle on screen after the full draw matrix, which is the
        // area the frame is kept within.
        RectF r = new RectF(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        drawMatrix().mapRect(r);
        return r;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (sourceBitmap == null) return;
        canvas.drawBitmap(sourceBitmap, drawMatrix(), null);
        RectF img = imgRect();
        // A new picture, turn or size starts the frame over the whole picture.
        if (!img.equals(mLastImg)) {
            mLastImg.set(img);
            mCrop.set(img);
        }
        canvas.save();
        // Clipping with DIFFERENCE leaves only the area outside the frame, so drawColor dims just
        // that area; restore then lifts the clip before the frame outline is drawn.
        canvas.clipRect(mCrop, Region.Op.DIFFERENCE);
        canvas.drawColor(0x99000000);
        canvas.restore();
        canvas.drawRect(mCrop, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // With no bitmap, returning false stops further events of this gesture from reaching the
        // view.
        if (sourceBitmap == null) return false;
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The corner hit radius is 48 dp converted to pixels. For example, at density 2 it
                // is 96 px in each direction.
                float touch = 48 * getResources().getDisplayMetrics().density;
                // A press inside the frame starts a whole-frame move; a press anywhere else starts
                // nothing, unless it lands near a corner.
                mCorner = mCrop.contains(x, y) ? -1 : -2;
                for (int i = 0; i < 4; i++) {
                    float cx = i % 2 == 0 ? mCrop.left : mCrop.right, cy = i < 2 ? mCrop.top : mCrop.bottom;
                    // Corners are tested in order 0 to 3 and a later hit overwrites an earlier
                    // one, so on a small frame the bottom-right corner wins.
                    if (Math.abs(x - cx) < touch && Math.abs(y - cy) < touch) mCorner = i;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                RectF img = imgRect();
                // min is the smallest frame width or height in pixels that corner drags allow.
                float dx = x - mLastX, dy = y - mLastY, min = 40;
                if (mCorner == -1) {
                    // dx is clamped so the frame cannot leave the picture. For example, with the
                    // frame 10 px right of img.left, dx can go no lower than -10.
                    dx = Math.max(img.left - mCrop.left, Math.min(img.right - mCrop.right, dx));
                    dy = Math.max(img.top - mCrop.top, Math.min(img.bottom - mCrop.bottom, dy));
                    mCrop.offset(dx, dy);
                } else if (mCorner >= 0) {
                    // The dragged left edge follows x, kept at or right of img.left and at least
                    // 40 px left of the right edge. The right-edge branch mirrors this.
                    if (mCorner % 2 == 0) mCrop.left = Math.max(img.left, Math.min(mCrop.right - min, x));
                    else mCrop.right = Math.min(img.right, Math.max(mCrop.left + min, x));
                    // The vertical edge follows the same rule against img.top or img.bottom and
                    // the opposite edge.
                    if (mCorner < 2) mCrop.top = Math.max(img.top, Math.min(mCrop.bottom - min, y));
                    else mCrop.bottom = Math.min(img.bottom, Math.max(mCrop.top + min, y));
                }
                invalidate();
                break;
        }
        // The last position is saved on every event, including the press, so the first move's
        // delta is measured from where the finger went down.
        mLastX = x;
        mLastY = y;
        // Returning true keeps move events coming for the rest of the gesture.
        return true;
    }

    /** The part of the turned bitmap under the crop frame (the whole picture before a layout). */
    public Bitmap getClipRectImage() {
        // The turned bitmap is built at full resolution with filtering, and the frame is then cut
        // from it rather than from the on-screen copy.
        Bitmap turned = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
        RectF img = imgRect();
        // Before layout the view size is 0, so s is 0 and img is empty; before the first draw
        // mCrop is empty. In both cases the whole turned bitmap is returned.
        if (mCrop.isEmpty() || img.isEmpty()) return turned;
        // The scale converts screen pixels to turned-bitmap pixels. For example, a 100x200 turned
        // bitmap shown at 200x400 gives sx = sy = 0.5, so a frame starting 40 px inside img.left
        // begins at x = 20.
        float sx = turned.getWidth() / img.width(), sy = turned.getHeight() / img.height();
        int x = Math.max(0, Math.round((mCrop.left - img.left) * sx));
        int y = Math.max(0, Math.round((mCrop.top - img.top) * sy));
        // Width and height are cut to what remains past x and y, and kept at least 1, so
        // createBitmap always gets a valid area after rounding.
        int w = Math.max(1, Math.min(turned.getWidth() - x, Math.round(mCrop.width() * sx)));
        int h = Math.max(1, Math.min(turned.getHeight() - y, Math.round(mCrop.height() * sy)));
        return Bitmap.createBitmap(turned, x, y, w, h);
    }
}
