/*
 * Base binding type with two final view fields, an ImageView and a StkRelativeLayout, both set by
 * the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class FragmentToolBinding extends ViewDataBinding {

  public final ImageView ivRec;

  public final StkRelativeLayout event1Container;

  public FragmentToolBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView ivRec, StkRelativeLayout event1Container) {
    // Zero observed local fields are declared to ViewDataBinding.
    super((Object) _bindingComponent, _root, 0);
    this.ivRec = ivRec;
    this.event1Container = event1Container;
  }
}
