package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityDocManagerBinding extends ViewDataBinding {
    public final ImageView a;
    public final ImageView b;
    public final LinearLayout c;
    public final StkRelativeLayout d;
    public final StkRecycleView rvList;
    public final StkTextView f;
    public final TextView g;
    public final TextView tvEmpty;
    public final TextView i;
    public final TextView j;
    public final TextView k;

    protected ActivityDocManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView a,
            ImageView b,
            LinearLayout c,
            StkRelativeLayout d,
            StkRecycleView rvList,
            StkTextView f,
            TextView g,
            TextView tvEmpty,
            TextView i,
            TextView j,
            TextView k) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.rvList = rvList;
        this.f = f;
        this.g = g;
        this.tvEmpty = tvEmpty;
        this.i = i;
        this.j = j;
        this.k = k;
    }
}
