/*
 * Stand-in for the stark framework's StkSpanUtil: makes a part of a text clickable in a colour,
 * underlined or not.
 */
package stark.common.basic.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Only the first occurrence of text is styled; if it is absent nothing changes, and clicks pass to
 * span.
 */
public class StkSpanUtil {

    public static void highLightText(SpannableString ss, String text, int color, boolean underline, ClickableSpan span) {
        int start = ss.toString().indexOf(text);
        if (start < 0) return;
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                span.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(underline);
            }
        }, start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
