/*
 * Loads document entries for a given list of paths through RxUtil and shows them in
 * DocPrintActivity. doBackground builds the MediaInfo list with MediaLoader.loadDoc and emits it.
 * accept receives that list, switches between the list and the empty text, and refills the doc
 * adapter.
 */
package app.callback;

import flc.ast.activity.DocPrintActivity;
import flc.ast.databinding.ActivityDocPrintBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

public final class DocLoadCallback implements RxUtil.Callback {
    public final DocPrintActivity activity;
    public final ArrayList paths;

    public DocLoadCallback(DocPrintActivity activity, ArrayList paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public final void accept(Object o) {
        List list = (List) o;
        DocPrintActivity activity = this.activity;
        activity.dismissDialog(500L);
        // A non-empty result preselects its first document's uri, so DocPrintClickListener's check
        // finds a selection before any tap. An empty or null result leaves the earlier selection
        // unchanged.
        if (list != null && list.size() != 0) {
            ((ActivityDocPrintBinding) activity.mDataBinding).rvList.setVisibility(0);
            ((ActivityDocPrintBinding) activity.mDataBinding).tvNotData.setVisibility(8);
            DocPrintActivity.setSelUri(activity, ((MediaInfo) list.get(0)).getUri());
        } else {
            ((ActivityDocPrintBinding) activity.mDataBinding).rvList.setVisibility(8);
            ((ActivityDocPrintBinding) activity.mDataBinding).tvNotData.setVisibility(0);
        }
        // The adapter may be null. When it is set, it gets the list on both branches, including an
        // empty or null one.
        if (DocPrintActivity.getDocAdapter(activity) != null) {
            DocPrintActivity.getDocAdapter(activity).setNewInstance(list);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        emitter.onNext(MediaLoader.loadDoc(this.paths));
    }
}
