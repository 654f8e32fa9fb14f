/*
 * Holds the views of a transfer-result screen: back and copy buttons, an event container, a result
 * text and a language text. Each is a final reference set once by the concrete binding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityTransferResultBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final ImageView ivCopy;
    public final StkRelativeLayout event1Container;
    public final TextView tvResult;
    public final TextView tvLanguage;

    /**
     * The views are passed in the order the fields are declared.
     */
    protected ActivityTransferResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack,
            ImageView ivCopy,
            StkRelativeLayout event1Container,
            TextView tvResult,
            TextView tvLanguage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivCopy = ivCopy;
        this.event1Container = event1Container;
        this.tvResult = tvResult;
        this.tvLanguage = tvLanguage;
    }
}
