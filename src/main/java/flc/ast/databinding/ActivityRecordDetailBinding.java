/*
 * Holds typed references to the views of a record-detail layout: back, delete and image buttons, a
 * print-export image and a PDF pager. A concrete subclass looks these views up once and passes
 * them in, after which they never change.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import es.voghdev.pdfviewpager.library.PDFViewPager;

public abstract class ActivityRecordDetailBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final ImageView ivDelete;
    public final ImageView ivImg;
    public final ImageView printExportLl;
    public final PDFViewPager pdfViewPager;

    /**
     * The first three arguments go straight to ViewDataBinding, and _localFieldCount tells it how
     * many observable local fields the subclass watches.
     */
    protected ActivityRecordDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack,
            ImageView ivDelete,
            ImageView ivImg,
            ImageView printExportLl,
            PDFViewPager pdfViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.ivImg = ivImg;
        this.printExportLl = printExportLl;
        this.pdfViewPager = pdfViewPager;
    }
}
