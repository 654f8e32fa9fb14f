package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Three final view fields, set once in the constructor.
 */
public abstract class ItemRvDocStyleBinding extends ViewDataBinding {

  public final LinearLayout docLayout;

  public final TextView docSize;

  public final TextView docTitle;

  public ItemRvDocStyleBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout docLayout, TextView docSize, TextView docTitle) {
    // A count of 0 means no observables, so onFieldChange in the subclass has nothing to handle.
    super((Object) _bindingComponent, _root, 0);
    this.docLayout = docLayout;
    this.docSize = docSize;
    this.docTitle = docTitle;
  }
}
