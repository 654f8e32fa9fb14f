/*
 * Holds final references to one layout's button, TitleBar and WebView, which a subclass finds and
 * passes in once. The 0 given to ViewDataBinding is the count of observed local fields, so none
 * are tracked.
 */
package flc.ast.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;

public abstract class ActivityPrintWebBinding extends ViewDataBinding {
    public final Button button;
    public final TitleBar titleBar;
    public final WebView webView;

    public ActivityPrintWebBinding(DataBindingComponent bindingComponent, View root, Button button, TitleBar titleBar,
            WebView webView) {
        super((Object) bindingComponent, root, 0);
        this.button = button;
        this.titleBar = titleBar;
        this.webView = webView;
    }
}
