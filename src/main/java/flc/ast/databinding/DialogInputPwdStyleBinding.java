/*
 * Base class that stores three views of a password dialog, a PassWordLayout and two TextViews, in
 * final fields set once by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.PassWordLayout;

public abstract class DialogInputPwdStyleBinding extends ViewDataBinding {

  public final PassWordLayout passWordLayout;

  public final TextView firstText;

  public final TextView tvTip;

  public DialogInputPwdStyleBinding(DataBindingComponent _bindingComponent, View _root,
      PassWordLayout passWordLayout, TextView firstText, TextView tvTip) {
    // The 0 is ViewDataBinding's count of observed local fields, so no observable data is tracked.
    super((Object) _bindingComponent, _root, 0);
    this.passWordLayout = passWordLayout;
    this.firstText = firstText;
    this.tvTip = tvTip;
  }
}
