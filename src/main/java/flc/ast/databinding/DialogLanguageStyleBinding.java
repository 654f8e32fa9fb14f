package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Three final view fields, set only in the constructor and never reassigned.
 */
public abstract class DialogLanguageStyleBinding extends ViewDataBinding {

  public final ImageView ivLanguageClose;

  public final RecyclerView rvLanguageList;

  public final RecyclerView rvLanguageMore;

  public DialogLanguageStyleBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView ivLanguageClose, RecyclerView rvLanguageList, RecyclerView rvLanguageMore) {
    // A count of 0 means no observable is registered, matching an onFieldChange that always
    // returns false.
    super((Object) _bindingComponent, _root, 0);
    this.ivLanguageClose = ivLanguageClose;
    this.rvLanguageList = rvLanguageList;
    this.rvLanguageMore = rvLanguageMore;
  }
}
