package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ItemImgAndVideoBinding extends ViewDataBinding {
    public final ImageView a;
    public final StkRecycleView b;
    public final TextView c;

    protected ItemImgAndVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView a,
            StkRecycleView b,
            TextView c) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
