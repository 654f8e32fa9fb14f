/*
 * Base binding type that keeps one ImageView and two RecyclerViews of a dialog layout in final
 * fields assigned by its constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogLanguageStyleBinding extends ViewDataBinding {

  public final ImageView ivBack;

  public final RecyclerView languageList;

  public final RecyclerView moreList;

  public DialogLanguageStyleBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView ivBack, RecyclerView languageList, RecyclerView moreList) {
    // Passes zero observed fields to ViewDataBinding, so no observable object can trigger a
    // rebind.
    super((Object) _bindingComponent, _root, 0);
    this.ivBack = ivBack;
    this.languageList = languageList;
    this.moreList = moreList;
  }
}
