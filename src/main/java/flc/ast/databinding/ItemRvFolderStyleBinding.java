package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Two final view references, assigned only in the constructor.
 */
public abstract class ItemRvFolderStyleBinding extends ViewDataBinding {

  public final ImageView ivFolder;

  public final TextView rvFolderTitle;

  public ItemRvFolderStyleBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView ivFolder, TextView rvFolderTitle) {
    // Zero local fields, so no observable is registered for this binding.
    super((Object) _bindingComponent, _root, 0);
    this.ivFolder = ivFolder;
    this.rvFolderTitle = rvFolderTitle;
  }
}
