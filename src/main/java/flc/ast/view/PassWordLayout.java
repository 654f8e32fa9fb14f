/*
 * Draws a row of PassBox children that collects a fixed-length numeric password one digit at a
 * time. The constructor reads colours, sizes and the length from XML attributes, and the boxes are
 * created on the first measure pass. inputText appends a digit to passList, fills the box at
 * inputIndex and advances the index, then tells the listener either to update the display or that
 * input is finished. passList and inputIndex are the shared entry state: getPassString joins the
 * list, and a SavedState carries the list so digits survive recreation.
 */
package flc.ast.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.LinearLayout;

import actions.DialogClickAction;

import flc.ast.R;

import password.PassBox;
import password.PassFocusListener;
import password.PassInputConnection;
import password.PassKeyListener;
import password.PwdChangeListener;

import java.util.ArrayList;

public class PassWordLayout extends LinearLayout {

    /**
     * May be null; inputText notifies it only when set.
     */
    public PwdChangeListener listener;
    public Context mContext;

    /**
     * The colour fields hold resource ids from getResourceId, not colour values, and are passed to
     * each PassBox unchanged.
     */
    public int inputStateColor;

    public int noInputColor;
    public int inputTextColor;
    public int remindLineColor;
    public int boxDrawType;
    public int showPassType;
    public int drawTxtSize;
    public int drawBoxLineSize;
    public boolean showRemindLine;
    /**
     * 输入框外边距
     */
    public int boxMargin;
    /**
     * 输入长度
     */
    public int passLength = 6;
    /**
     * Position of the next box to fill; after a restore it equals passList.size().
     */
    public int inputIndex = 0;
    public int boxWidth, boxHeight;

    public ArrayList<String> passList = new ArrayList();

    public PassWordLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mContext = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PassWordLayout);
        // Attributes are read by index into the PassWordLayout styleable array; dimension defaults
        // such as 4 and 40 are raw pixels, not dp.
        inputStateColor = a.getResourceId(1, R.color.pwd_input);
        noInputColor = a.getResourceId(2, R.color.pwd_no_input);
        remindLineColor = a.getResourceId(5, R.color.pwd_input);
        inputTextColor = a.getResourceId(12, R.color.pwd_input);

        boxDrawType = a.getInt(0, 0);
        boxMargin = a.getDimensionPixelOffset(6, 4);
        passLength = a.getInt(11, 6);
        boxWidth = a.getDimensionPixelOffset(9, 40);
        boxHeight = a.getDimensionPixelOffset(8, 40);
        showPassType = a.getInt(10, 0);
        drawTxtSize = a.getDimensionPixelOffset(4, 18);
        drawBoxLineSize = a.getDimensionPixelOffset(3, 4);
        showRemindLine = a.getBoolean(7, true);
        a.recycle();
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);

        setOnClickListener(new DialogClickAction(this, 6));
        setOnKeyListener(new PassKeyListener(this));
        setOnFocusChangeListener(new PassFocusListener(this));
    }

    public void setPwdChangeListener(PwdChangeListener listener){
        this.listener = listener;
    }

    // A text editor, so the keyboard attaches to this view
    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The number input class asks the keyboard for digits, and IME_FLAG_NO_EXTRACT_UI keeps
        // the fullscreen extracted editor from covering the boxes in landscape.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        return new PassInputConnection(this, false);
    }

    /**
     * Digits are added only while the list is shorter than passLength. With passLength 6, the
     * first five calls send updatePasswordStyle with the partial string and the sixth sends
     * finishInput with all six digits; a later call adds nothing but sends finishInput again with
     * the same string.
     */
    public final void inputText(String num){
        if (passList != null && passList.size() < passLength) {
            passList.add("" + num);
            setNextInput(num);
        }
        if (listener != null) {
            if(passList.size() < passLength){
                listener.updatePasswordStyle(getPassString());
                return;
            }
            listener.finishInput(getPassString());
        }
    }

    private void setNextInput(String num) {
        // Does nothing once every box is filled; getChildAt returns null past the last child, so
        // after the final box no next box is marked current.
        if (inputIndex < passLength) {
            int tempIndex = inputIndex;
            setBoxText(tempIndex, num, true);

            inputIndex++;
            PassBox afterBox;
            afterBox = (PassBox) getChildAt(inputIndex);

            if (afterBox != null) {
                afterBox.setmPassText("" + num);
                afterBox.markAsCurrent();
            }
        }
    }

    public final void setBoxText(int index, String num, boolean isShowMode) {
        // Negative indexes are skipped, and an index with no child gives null, so out-of-range
        // calls change nothing.
        if (index >= 0) {
            PassBox pass = (PassBox) getChildAt(index);

            if (pass != null) {
                pass.setmPassText(num);

                pass.updateInputState(isShowMode);
            }
        }
    }

    /**
     * 获取输入的密码
     *
     */
    public String getPassString() {
        // Joins the digits in entry order, so [1, 2, 3] gives "123" and an empty list gives an
        // empty string.
        StringBuffer buffer = new StringBuffer();

        ArrayList<String> temp = passList;
        for (String value : temp) {
            buffer.append(value);
        }

        return buffer.toString();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
        } else {
            SavedState savedState = (SavedState) state;
            super.onRestoreInstanceState(savedState.getSuperState());
            passList = savedState.passList;
            inputIndex = passList.size();
            if (passList.isEmpty()) {
                return;
            }

            // Boxes that hold a restored digit are drawn filled; the first box past them has its
            // remind line turned off and is drawn unfilled, then the loop stops. With passLength 6
            // and two digits, boxes 0 and 1 are filled, box 2 is reset and boxes 3 to 5 are left
            // as they are.
            for (int i = 0; i < getChildCount(); ++i) {
                PassBox pointBox = (PassBox) getChildAt(i);
                if (i > passList.size() - 1) {
                    if (pointBox != null) {
                        pointBox.setmIsShowRemindLine(false);
                        pointBox.updateInputState(false);
                    }
                    break;
                }
                if (pointBox != null) {
                    pointBox.setmPassText(passList.get(i));
                    pointBox.updateInputState(true);
                }
            }
        }

    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.passList = this.passList;
        return savedState;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Boxes are built only on a measure pass while the layout has no children; later passes
        // keep the existing boxes and their sizes.
        if (getChildCount() == 0) {
            // The full row is passLength boxes plus passLength - 1 gaps. With boxWidth 40, margin
            // 4 and length 6 it is 260; if only 200 px fit, boxWidth becomes (200 - 20) / 6 = 30
            // and boxHeight is set to 30 so the boxes stay square.
            int borderWidth = boxWidth * passLength + (passLength - 1) * boxMargin;
            if (borderWidth > getMeasuredWidth()) {
                boxWidth = (getMeasuredWidth() - (passLength - 1) * boxMargin) / passLength;
                boxHeight = boxWidth;
            }

            for (int i = 0; i < passLength; ++i) {
                PassBox passBox = new PassBox(getContext());

                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(boxWidth, boxHeight);
                // Only boxes after the first get a left margin, so each margin falls between two
                // boxes.
                if ( i > 0) {
                    param.leftMargin = boxMargin;
                }
                passBox.setInputStateColor(inputStateColor);
                passBox.setNoinputColor(noInputColor);
                passBox.setInputStateTextColor(inputTextColor);
                passBox.setRemindLineColor(remindLineColor);
                passBox.setmBoxDrawType(boxDrawType);
                passBox.setmShowPassType(showPassType);
                passBox.setmDrawTxtSize(drawTxtSize);
                passBox.setmDrawBoxLineSize(drawBoxLineSize);
                passBox.setmIsShowRemindLine(showRemindLine);

                addView(passBox, param);
            }
        }
    }

    /**
     * Only updates the field, which onMeasure reads when it creates boxes, so boxes that already
     * exist keep their colour.
     */
    public void setmTxtInputColor(int txtInputColor) {
        this.inputTextColor = txtInputColor;
    }

    public static class SavedState extends View.BaseSavedState {

        public static final Creator<SavedState> CREATOR = new SavedStateCreator();
        public ArrayList<String> passList;

        public SavedState(Parcel parcel) {
            super(parcel);
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // The list is written after the superclass data, the same order in which
            // SavedStateCreator reads it back.
            out.writeStringList(this.passList);
        }
    }

}
