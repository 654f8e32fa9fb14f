package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityAudioManagerBinding extends ViewDataBinding {
    public final ImageView a;
    public final ImageView b;
    public final LinearLayout c;
    public final StkRecycleView rvList;
    public final StkTextView e;
    public final TextView f;
    public final TextView tvEmpty;
    public final TextView h;
    public final TextView i;
    public final TextView j;

    protected ActivityAudioManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView a,
            ImageView b,
            LinearLayout c,
            StkRecycleView rvList,
            StkTextView e,
            TextView f,
            TextView tvEmpty,
            TextView h,
            TextView i,
            TextView j) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.rvList = rvList;
        this.e = e;
        this.f = f;
        this.tvEmpty = tvEmpty;
        this.h = h;
        this.i = i;
        this.j = j;
    }
}
