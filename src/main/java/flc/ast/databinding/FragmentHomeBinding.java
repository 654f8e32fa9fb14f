/*
 * Holds the views of a home fragment: an event container, seven image entries (business, document
 * print, drive, ID print, network print, photo print and record) and a top bar. All are final
 * references set once by the concrete binding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    public final StkRelativeLayout event5Container;
    public final ImageView ivBusiness;
    public final ImageView ivDocPrint;
    public final ImageView ivDrive;
    public final ImageView ivIdPrint;
    public final ImageView ivNetworkPrint;
    public final ImageView ivPhotoPrint;
    public final ImageView ivRecord;
    public final LinearLayout llTop;

    /**
     * The arguments must follow field order, because FragmentHomeBindingImpl passes slots 1 to 9
     * in exactly this sequence.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            StkRelativeLayout event5Container,
            ImageView ivBusiness,
            ImageView ivDocPrint,
            ImageView ivDrive,
            ImageView ivIdPrint,
            ImageView ivNetworkPrint,
            ImageView ivPhotoPrint,
            ImageView ivRecord,
            LinearLayout llTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event5Container = event5Container;
        this.ivBusiness = ivBusiness;
        this.ivDocPrint = ivDocPrint;
        this.ivDrive = ivDrive;
        this.ivIdPrint = ivIdPrint;
        this.ivNetworkPrint = ivNetworkPrint;
        this.ivPhotoPrint = ivPhotoPrint;
        this.ivRecord = ivRecord;
        this.llTop = llTop;
    }
}
