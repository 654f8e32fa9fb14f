package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivitySelectPhotoBinding extends ViewDataBinding {
    public final ImageView a;
    public final LinearLayout b;
    public final StkRecycleView c;
    public final StkRecycleView d;
    public final StkTextView e;
    public final StkTextView f;

    protected ActivitySelectPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView a,
            LinearLayout b,
            StkRecycleView c,
            StkRecycleView d,
            StkTextView e,
            StkTextView f) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
