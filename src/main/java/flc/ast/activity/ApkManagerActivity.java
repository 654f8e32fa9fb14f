package flc.ast.activity;

import ad.callback.AdCallbackDispatcher;

import app.callback.ApkUninstallTask;
import app.callback.ApkListLoader;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.X_2;
import com.blankj.utilcode.util.c0_2;
import com.blankj.utilcode.util.j_2;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.ApkAdapter;
import flc.ast.bean.ApkBean;
import flc.ast.databinding.ActivityApkManagerBinding;

import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Lists packages. Manage mode allows one selected item at a time, tracked by mCurrentIndex, for
 * sharing or deleting.
 */
public class ApkManagerActivity extends BaseAc<ActivityApkManagerBinding> {
    private ApkAdapter mApkAdapter;
    private int mCurrentIndex;

    private void cancelManager() {
        ((ActivityApkManagerBinding) this.mDataBinding).b.setSelected(false);
        ApkAdapter apkAdapter = this.mApkAdapter;
        apkAdapter.manageMode = false;
        apkAdapter.notifyDataSetChanged();
        ((ActivityApkManagerBinding) this.mDataBinding).c.setVisibility(8);
    }

    /**
     * Manage mode is entered only with a non-empty list; otherwise the no_video message is shown
     * and nothing changes.
     */
    private void clickManager() {
        if (!j_2.P(this.mApkAdapter.getData())) {
            ((ActivityApkManagerBinding) this.mDataBinding).b.setSelected(true);
            ApkAdapter apkAdapter = this.mApkAdapter;
            apkAdapter.manageMode = true;
            apkAdapter.notifyDataSetChanged();
            ((ActivityApkManagerBinding) this.mDataBinding).c.setVisibility(0);
            return;
        }
        X_2.a(R.string.no_video);
    }

    /**
     * Static bridges that give code holding the activity access to its private adapter, index and
     * uninstall step.
     */
    public static ApkAdapter getApkAdapter(ApkManagerActivity activity) {
        return activity.mApkAdapter;
    }

    /**
     * The wait dialog is shown first, then ApkListLoader runs through RxUtil.
     */
    private void getApks() {
        showDialog(getString(R.string.please_wait));
        RxUtil.create(new ApkListLoader(this));
    }

    public static int getCurrentIndex(ApkManagerActivity activity) {
        return activity.mCurrentIndex;
    }

    /**
     * True as soon as any item is selected; an empty list gives false.
     */
    private boolean hasSelApk() {
        for (ApkBean apkBean : this.mApkAdapter.getData()) {
            if (apkBean.isSelected()) {
                return true;
            }
        }
        return false;
    }

    public static void callUninstallApp(ApkManagerActivity activity) {
        activity.uninstallApp();
    }

    private void showDeleteDialog() {
        DialogUtil.asConfirm(this.mContext, getString(R.string.affirm_del_file), getString(R.string.confirm), new AdCallbackDispatcher(this, 9)).show();
    }

    private void uninstallApp() {
        RxUtil.create(new ApkUninstallTask(this));
    }

    @Override
    public void initData() {
        getApks();
    }

    @Override
    public void initView() {
        getStartEvent1(((ActivityApkManagerBinding) this.mDataBinding).d);
        ((ActivityApkManagerBinding) this.mDataBinding).a.setOnClickListener(this);
        ((ActivityApkManagerBinding) this.mDataBinding).b.setOnClickListener(this);
        ((ActivityApkManagerBinding) this.mDataBinding).a.setOnClickListener(this);
        ((ActivityApkManagerBinding) this.mDataBinding).b.setOnClickListener(this);
        ((ActivityApkManagerBinding) this.mDataBinding).f.setOnClickListener(this);
        ((ActivityApkManagerBinding) this.mDataBinding).h.setOnClickListener(this);
        this.mApkAdapter = new ApkAdapter();
        ((ActivityApkManagerBinding) this.mDataBinding).e.setLayoutManager(new LinearLayoutManager(this.mContext));
        ((ActivityApkManagerBinding) this.mDataBinding).e.setAdapter(this.mApkAdapter);
        this.mApkAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any id is checked.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.aria) {
            onBackPressed();
        } else if (id == R.id.rrt) {
            // rrt toggles manage mode on and off.
            if (this.mApkAdapter.manageMode) {
                cancelManager();
                return;
            }
            clickManager();
        } else if (id != R.id.month10) {
            if (id != R.id.vip2) {
                super.onClick(view);
            } else if (hasSelApk()) {
                // Shares the item at mCurrentIndex, which in manage mode is the only selected one.
                IntentUtil.shareFile(this.mContext, j_2.w(this.mApkAdapter.getItem(this.mCurrentIndex).pkgName));
            } else {
                X_2.b(getString(R.string.please_select_filed_first));
            }
        } else if (hasSelApk()) {
            showDeleteDialog();
        } else {
            X_2.b(getString(R.string.please_select_filed_first));
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        // Single selection: the previously chosen item is cleared before the tapped one is set.
        // mCurrentIndex starts at 0, so the first tap clears item 0.
        if (this.mApkAdapter.manageMode) {
            this.mApkAdapter.getItem(this.mCurrentIndex).setSelected(false);
            this.mApkAdapter.getItem(i).setSelected(true);
            this.mCurrentIndex = i;
            this.mApkAdapter.notifyDataSetChanged();
            return;
        }
        // Outside manage mode a tap opens the package's launch activity. Empty package names are
        // ignored, and packages without a launcher are only logged.
        String str = this.mApkAdapter.getItem(i).pkgName;
        if (c0_2.f(str)) {
            return;
        }
        Intent E = j_2.E(str);
        if (E == null) {
            Log.e("AppUtils", "Didn't exist launcher activity.");
        } else {
            j_2.q().startActivity(E);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_apk_manager;
    }
}
