package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityTransferResultBinding extends ViewDataBinding {
    public final ImageView a;
    public final ImageView b;
    public final StkRelativeLayout c;
    public final TextView tvResult;
    public final TextView tvLanguage;

    protected ActivityTransferResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView a,
            ImageView b,
            StkRelativeLayout c,
            TextView tvResult,
            TextView tvLanguage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.tvResult = tvResult;
        this.tvLanguage = tvLanguage;
    }
}
