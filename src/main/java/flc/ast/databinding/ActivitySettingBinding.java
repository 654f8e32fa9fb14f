/*
 * Holds the three views of a settings layout (back button, switch image and user-centre row) as
 * final references that the concrete binding supplies once from its constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final ImageView ivSwitch;
    public final LinearLayout llUserCenter;

    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack,
            ImageView ivSwitch,
            LinearLayout llUserCenter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivSwitch = ivSwitch;
        this.llUserCenter = llUserCenter;
    }
}
