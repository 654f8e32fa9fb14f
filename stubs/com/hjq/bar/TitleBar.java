/*
 * Stand-in for the TitleBar library's com.hjq.bar.TitleBar: a title row with a back button (the app sets no title). Back calls the
 * listener, or finishes the activity when there is none.
 */
package com.hjq.bar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Layout attributes of the library's TitleBar, such as a title, are not read here, so the
        // bar shows only the back arrow.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        TextView back = new TextView(context);
        back.setText("\u2190");
        back.setTextSize(20);
        back.setPadding(pad, pad, pad, pad);
        back.setOnClickListener(v -> {
            if (mListener != null) mListener.onLeftClick(this);
            else if (getContext() instanceof Activity) ((Activity) getContext()).finish();
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }

    public interface OnTitleBarListener {
        void onLeftClick(TitleBar titleBar);
    }
}
