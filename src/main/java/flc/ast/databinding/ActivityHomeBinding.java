/*
 * Holds typed references to the home screen's bottom bar container and its home, folder, tool and
 * mine icons. The constructor sets them once, after ViewDataBinding is initialized.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;

public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivFolder;
    @NonNull
    public final ImageView ivHome;
    @NonNull
    public final ImageView ivMine;
    @NonNull
    public final ImageView ivTool;
    @NonNull
    public final StkLinearLayout llHome;

    /**
     * ActivityHomeBindingImpl passes its views to this constructor by position from its mapped
     * array, so changing the parameter order breaks that mapping.
     */
    public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout flFragment, ImageView ivFolder, ImageView ivHome, ImageView ivMine, ImageView ivTool,
        StkLinearLayout llHome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFolder = ivFolder;
        this.ivHome = ivHome;
        this.ivMine = ivMine;
        this.ivTool = ivTool;
        this.llHome = llHome;
    }

}
