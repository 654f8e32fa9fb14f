package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import es.voghdev.pdfviewpager.library.PDFViewPager;

public abstract class ActivityRecordDetailBinding extends ViewDataBinding {
    public final ImageView a;
    public final ImageView b;
    public final ImageView c;
    public final ImageView d;
    public final PDFViewPager e;

    protected ActivityRecordDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView a,
            ImageView b,
            ImageView c,
            ImageView d,
            PDFViewPager e) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
