/*
 * Holds the five text views of a classify dialog (audio, cancel, document, picture and video) as
 * final references set once by the constructor. The base ViewDataBinding keeps the root and
 * binding component.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogClassifyStyleBinding extends ViewDataBinding {
    public final TextView tvAudio;
    public final TextView tvCancel;
    public final TextView tvDoc;
    public final TextView tvPicture;
    public final TextView tvVideo;

    protected DialogClassifyStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvAudio,
            TextView tvCancel,
            TextView tvDoc,
            TextView tvPicture,
            TextView tvVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAudio = tvAudio;
        this.tvCancel = tvCancel;
        this.tvDoc = tvDoc;
        this.tvPicture = tvPicture;
        this.tvVideo = tvVideo;
    }
}
