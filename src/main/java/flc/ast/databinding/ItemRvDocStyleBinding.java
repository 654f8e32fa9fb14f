/*
 * Base binding type that keeps a LinearLayout and two TextViews in final fields, set once by its
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvDocStyleBinding extends ViewDataBinding {

  public final LinearLayout llContainer;

  public final TextView tvDescribe;

  public final TextView tvName;

  public ItemRvDocStyleBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout llContainer, TextView tvDescribe, TextView tvName) {
    // Declares no observed local fields to ViewDataBinding, so there are no field changes to
    // handle.
    super((Object) _bindingComponent, _root, 0);
    this.llContainer = llContainer;
    this.tvDescribe = tvDescribe;
    this.tvName = tvName;
  }
}
