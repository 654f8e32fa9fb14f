/*
 * Base binding type with an ImageView and a TextView held in final fields, both set by the
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvFolderStyleBinding extends ViewDataBinding {

  public final ImageView ivFolderIcon;

  public final TextView tvFolderName;

  public ItemRvFolderStyleBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView ivFolderIcon, TextView tvFolderName) {
    // Zero tells ViewDataBinding that no observable local fields are tracked.
    super((Object) _bindingComponent, _root, 0);
    this.ivFolderIcon = ivFolderIcon;
    this.tvFolderName = tvFolderName;
  }
}
