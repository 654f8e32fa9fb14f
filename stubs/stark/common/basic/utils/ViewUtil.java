/*
 * Stand-in for the stark framework's ViewUtil: listener and text setters that skip a missing view.
 */
package stark.common.basic.utils;

import android.view.View;
import android.widget.TextView;

/**
 * A null view is skipped silently.
 */
public class ViewUtil {

    public static void setViewClickListener(View view, View.OnClickListener listener) {
        if (view != null) view.setOnClickListener(listener);
    }

    public static void setViewText(TextView view, CharSequence text) {
        if (view != null) view.setText(text);
    }
}
