package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.otaliastudios.cameraview.CameraView;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityIdCameraBinding extends ViewDataBinding {
    public final CameraView a;
    public final ImageView b;
    public final ImageView c;
    public final ImageView d;
    public final ImageView e;
    public final ImageView f;
    public final ImageView g;
    public final ImageView h;
    public final ImageView i;
    public final StkLinearLayout j;
    public final StkRelativeLayout k;
    public final StkRelativeLayout l;
    public final StkRelativeLayout m;
    public final StkRelativeLayout n;
    public final TextView o;
    public final TextView p;

    protected ActivityIdCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CameraView a,
            ImageView b,
            ImageView c,
            ImageView d,
            ImageView e,
            ImageView f,
            ImageView g,
            ImageView h,
            ImageView i,
            StkLinearLayout j,
            StkRelativeLayout k,
            StkRelativeLayout l,
            StkRelativeLayout m,
            StkRelativeLayout n,
            TextView o,
            TextView p) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
    }
}
