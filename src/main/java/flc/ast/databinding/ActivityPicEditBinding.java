package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import flc.ast.view.CorpToView;
import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPicEditBinding extends ViewDataBinding {
    public final CorpToView a;
    public final ImageView b;
    public final ImageView c;
    public final ImageView d;
    public final StkRelativeLayout e;
    public final StkTextView f;

    protected ActivityPicEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CorpToView a,
            ImageView b,
            ImageView c,
            ImageView d,
            StkRelativeLayout e,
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
