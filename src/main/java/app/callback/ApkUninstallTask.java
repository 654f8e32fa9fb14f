package app.callback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.c0_2;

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
        Context context;
        ApkManagerActivity apkManagerActivity = this.activity;
        String str = ((ApkBean) ApkManagerActivity.getApkAdapter(apkManagerActivity).getItem(ApkManagerActivity.getCurrentIndex(apkManagerActivity))).pkgName;
        // The uninstall request starts only when c0_2.f returns false for the package name.
        if (!c0_2.f(str)) {
            context = com.blankj.utilcode.util.j_2.q();
            Intent intent = new Intent("android.intent.action.DELETE");
            intent.setData(Uri.parse("package:" + str));
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an
            // activity from a non-Activity context.
            context.startActivity(intent.addFlags(268435456));
        }
        // TRUE is emitted whether or not the request was sent. The uninstall dialog completes
        // independently.
        emitter.onNext(Boolean.TRUE);
    }

    @Override
    public void accept(Object result) {
        ApkManagerActivity activity = this.activity;
        // The item is removed only when j_2.w gives empty text for its package name. Each read
        // uses getCurrentIndex, so the index must not change in between.
        if (TextUtils.isEmpty(com.blankj.utilcode.util.j_2.w(((ApkBean) ApkManagerActivity.getApkAdapter(activity).getItem(ApkManagerActivity.getCurrentIndex(activity))).pkgName))) {
            ApkManagerActivity.getApkAdapter(activity).remove((ApkBean) ApkManagerActivity.getApkAdapter(activity).getItem(ApkManagerActivity.getCurrentIndex(activity)));
            ApkManagerActivity.getApkAdapter(activity).notifyDataSetChanged();
        }
    }
}
