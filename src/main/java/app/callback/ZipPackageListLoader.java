/*
 * Loads files for the zip package screen through MediaLoader.loadDoc and shows them. The items
 * list from the constructor goes unchanged to loadDoc. accept switches between the list and the
 * empty view and passes the result to the adapter on both branches.
 */
package app.callback;

import com.blankj.utilcode.util.CollectionUtils;

import flc.ast.activity.ZipPackageManagerActivity;
import flc.ast.databinding.ActivityZipPackageManagerBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

public final class ZipPackageListLoader implements RxUtil.Callback {
    public final ZipPackageManagerActivity activity;
    /**
     * Read only by doBackground, as the argument to loadDoc.
     */
    public final ArrayList items;

    public ZipPackageListLoader(ZipPackageManagerActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        emitter.onNext(MediaLoader.loadDoc(items));
    }

    @Override
    public void accept(Object result) {
        List list = (List) result;
        // CollectionUtils.isEmpty counts a null result as empty.
        boolean empty = CollectionUtils.isEmpty(list);
        ZipPackageManagerActivity activity = this.activity;
        // Non-empty results hide the empty view (8, GONE), show the list (0, VISIBLE) and replace
        // the adapter contents. An empty result shows the empty view and empties the adapter's
        // list.
        if (!empty) {
            ((ActivityZipPackageManagerBinding) activity.mDataBinding).tvEmpty.setVisibility(8);
            ((ActivityZipPackageManagerBinding) activity.mDataBinding).rvList.setVisibility(0);
            ZipPackageManagerActivity.getDocAdapter(activity).setList(list);
            // The return keeps the empty-branch code below from running.
            return;
        }
        ((ActivityZipPackageManagerBinding) activity.mDataBinding).rvList.setVisibility(8);
        ((ActivityZipPackageManagerBinding) activity.mDataBinding).tvEmpty.setVisibility(0);
        ZipPackageManagerActivity.getDocAdapter(activity).setList(list);
    }
}
