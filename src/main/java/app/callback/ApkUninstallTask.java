package app.callback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;

import flc.ast.activity.ApkManagerActivity;
import flc.ast.bean.ApkBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class ApkUninstallTask implements RxUtil.Callback {
    public final ApkManagerActivity activity;

    public ApkUninstallTask(ApkManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        ApkManagerActivity apkManagerActivity = this.activity;
        String packageName = ((ApkBean) ApkManagerActivity.getApkAdapter(apkManagerActivity).getItem(ApkManagerActivity.getCurrentIndex(apkManagerActivity))).pkgName;
        // The uninstall request starts only for a package name that is not blank.
        if (!StringUtils.isSpace(packageName)) {
            Context context = Utils.getApp();
            Intent intent = new Intent(Intent.ACTION_DELETE);
            intent.setData(Uri.parse("package:" + packageName));
            // Android requires FLAG_ACTIVITY_NEW_TASK when starting an
            // activity from a non-Activity context.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        // TRUE is emitted whether or not the request was sent. The uninstall dialog completes
        // independently.
        emitter.onNext(Boolean.TRUE);
    }

    @Override
    public void accept(Object result) {
        ApkManagerActivity activity = this.activity;
        // The item is removed only when the app of its package name is no longer installed. Each read
        // uses getCurrentIndex, so the index must not change in between.
        if (TextUtils.isEmpty(AppUtils.getAppPath(((ApkBean) ApkManagerActivity.getApkAdapter(activity).getItem(ApkManagerActivity.getCurrentIndex(activity))).pkgName))) {
            ApkManagerActivity.getApkAdapter(activity).remove((ApkBean) ApkManagerActivity.getApkAdapter(activity).getItem(ApkManagerActivity.getCurrentIndex(activity)));
            ApkManagerActivity.getApkAdapter(activity).notifyDataSetChanged();
        }
    }
}
