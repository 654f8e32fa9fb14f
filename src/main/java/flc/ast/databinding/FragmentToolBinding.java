package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Two final view references, set once and never reassigned.
 */
public abstract class FragmentToolBinding extends ViewDataBinding {

  public final ImageView ivToolMore;

  public final StkRelativeLayout rvTool;

  public FragmentToolBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView ivToolMore, StkRelativeLayout rvTool) {
    // Zero local fields, so the base tracks no observables for this binding.
    super((Object) _bindingComponent, _root, 0);
    this.ivToolMore = ivToolMore;
    this.rvTool = rvTool;
  }
}
