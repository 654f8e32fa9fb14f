/*
 * Fetches the installed non-system package names and shows them in the activity's list.
 * doBackground emits the name list from AeUtil. accept receives that list and either fills the
 * adapter with one ApkBean per name or shows the empty view, then dismisses the activity's dialog.
 */
package app.callback;

import com.blankj.utilcode.util.CollectionUtils;
import com.valtaza.apkextract.lib.model.AeUtil;

import flc.ast.activity.ApkManagerActivity;
import flc.ast.bean.ApkBean;
import flc.ast.databinding.ActivityApkManagerBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public final class ApkListLoader implements RxUtil.Callback {
    public final ApkManagerActivity activity;

    public ApkListLoader(ApkManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        emitter.onNext(AeUtil.getNoSystemInstalledPackageNames());
    }

    @Override
    public void accept(Object result) {
        List list = (List) result;
        // CollectionUtils.isEmpty treats a null result as empty, so null takes the else branch.
        boolean empty = CollectionUtils.isEmpty(list);
        ApkManagerActivity activity = this.activity;
        // 0 is View.VISIBLE and 8 is View.GONE, so only one of the list and the empty text is
        // shown.
        if (!empty) {
            ((ActivityApkManagerBinding) activity.mDataBinding).rvList.setVisibility(0);
            ((ActivityApkManagerBinding) activity.mDataBinding).tvEmpty.setVisibility(8);
            ArrayList beans = new ArrayList();
            Iterator it = list.iterator();
            // Names keep their order, and each bean gets only pkgName set.
            while (it.hasNext()) {
                ApkBean apkBean = new ApkBean();
                apkBean.pkgName = (String) it.next();
                beans.add(apkBean);
            }
            ApkManagerActivity.getApkAdapter(activity).setList(beans);
        } else {
            ((ActivityApkManagerBinding) activity.mDataBinding).rvList.setVisibility(8);
            ((ActivityApkManagerBinding) activity.mDataBinding).tvEmpty.setVisibility(0);
        }
        // Runs on both branches, with a 500 ms delay.
        activity.dismissDialog(500L);
    }
}
