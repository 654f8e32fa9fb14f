/*
 * Lists installed apps and lets the user start one by tapping its row, or switch to manage mode,
 * select one row, and share or uninstall that app. Loading and uninstalling run as ApkListLoader
 * and ApkUninstallTask through RxUtil.create. Loading is shown behind a wait dialog. The single
 * selection is held both as the item's selected flag and as mCurrentIndex, which the share action
 * uses. Static accessors expose the adapter, the index and uninstallApp outside the class.
 * onRestart runs the uninstall task again while a row is still selected.
 */
package flc.ast.activity;

import app.callback.ApkUninstallTask;
import app.callback.ApkListLoader;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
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

public class ApkManagerActivity extends BaseAc<ActivityApkManagerBinding> {
    private ApkAdapter mApkAdapter;
    /**
     * Position of the row last tapped in manage mode; it starts at 0 and is reset to 0 in
     * onRestart once no row remains selected.
     */
    private int mCurrentIndex;

    /**
     * Leaves the items' selected flags and mCurrentIndex untouched, so a row chosen earlier is
     * still selected when manage mode is entered again.
     */
    private void cancelManager() {
        mDataBinding.ivManager.setSelected(false);
        this.mApkAdapter.manageMode = false;
        this.mApkAdapter.notifyDataSetChanged();
        mDataBinding.llBottom.setVisibility(View.GONE);
    }

    /**
     * Enters manage mode only when the list has items; on an empty list it only shows the no_video
     * toast.
     */
    private void clickManager() {
        if (!CollectionUtils.isEmpty(this.mApkAdapter.getData())) {
            mDataBinding.ivManager.setSelected(true);
            this.mApkAdapter.manageMode = true;
            this.mApkAdapter.notifyDataSetChanged();
            mDataBinding.llBottom.setVisibility(View.VISIBLE);
            return;
        }
        ToastUtils.showShort(R.string.no_video);
    }

    public static ApkAdapter getApkAdapter(ApkManagerActivity activity) {
        return activity.mApkAdapter;
    }

    /**
     * The wait dialog is shown here but is not dismissed in this method.
     */
    private void getApks() {
        showDialog(getString(R.string.please_wait));
        RxUtil.create(new ApkListLoader(this));
    }

    public static int getCurrentIndex(ApkManagerActivity activity) {
        return activity.mCurrentIndex;
    }

    /**
     * Returns true at the first selected item; an empty list gives false.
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
        // uninstallApp is passed as the confirm callback, so the task starts only from the dialog.
        DialogUtil.asConfirm(this.mContext, getString(R.string.affirm_del_file), getString(R.string.confirm), this::uninstallApp).show();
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
        getStartEvent1(mDataBinding.event1Container);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivManager.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivManager.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvShare.setOnClickListener(this);
        this.mApkAdapter = new ApkAdapter();
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(this.mContext));
        mDataBinding.rvList.setAdapter(this.mApkAdapter);
        this.mApkAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any dispatch.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
        } else if (id == R.id.ivManager) {
            // ivManager toggles manage mode on and off.
            if (this.mApkAdapter.manageMode) {
                cancelManager();
                return;
            }
            clickManager();
        } else if (id != R.id.tvDelete) {
            if (id != R.id.tvShare) {
                super.onClick(view);
            } else if (hasSelApk()) {
                // Shares the file at the app path of the row at mCurrentIndex, which is the row
                // last tapped in manage mode.
                IntentUtil.shareFile(this.mContext, AppUtils.getAppPath(this.mApkAdapter.getItem(this.mCurrentIndex).pkgName));
            } else {
                ToastUtils.showShort(getString(R.string.please_select_filed_first));
            }
        } else if (hasSelApk()) {
            showDeleteDialog();
        } else {
            ToastUtils.showShort(getString(R.string.please_select_filed_first));
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (this.mApkAdapter.manageMode) {
            // The previously recorded row is deselected first, so taps leave only one row marked:
            // with mCurrentIndex 0, tapping row 3 clears row 0, marks row 3 and stores 3.
            this.mApkAdapter.getItem(this.mCurrentIndex).setSelected(false);
            this.mApkAdapter.getItem(position).setSelected(true);
            this.mCurrentIndex = position;
            this.mApkAdapter.notifyDataSetChanged();
            return;
        }
        String pkgName = this.mApkAdapter.getItem(position).pkgName;
        // Blank or whitespace-only package names do nothing.
        if (StringUtils.isSpace(pkgName)) {
            return;
        }
        // Starts the package's launch intent from the application context; if the package has no
        // launcher activity, the case is only logged.
        Intent launchIntent = IntentUtils.getLaunchAppIntent(pkgName);
        if (launchIntent == null) {
            Log.e("AppUtils", "Didn't exist launcher activity.");
        } else {
            Utils.getApp().startActivity(launchIntent);
        }
    }

    /**
     * Back from the system uninstall screen: the uninstalled app's row goes.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (hasSelApk()) {
            new ApkUninstallTask(this).accept(null);
            // Once the task has run and no row is left selected, the index returns to 0 so later
            // lookups start from the first row.
            if (!hasSelApk()) mCurrentIndex = 0;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_apk_manager;
    }
}
