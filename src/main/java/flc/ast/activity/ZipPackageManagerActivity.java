/*
 * Lists zip and rar files and lets the user enter a manage mode to tick rows, select or clear all
 * of them, then delete or share the selection. Loading runs through RxUtil with
 * ZipPackageListLoader, and deleting with ZipPackageCleaner; both are handed this activity.
 * Selection state lives in three places that must stay in step: the adapter's manageMode flag,
 * each MediaInfo's selected flag, and mSelDocList of paths. mClickAll decides what the select-all
 * button does next. cancelManager resets all of these, so re-entering manage mode starts with
 * nothing ticked.
 */
package flc.ast.activity;

import app.callback.ZipPackageCleaner;
import app.callback.ZipPackageListLoader;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.DocManagerAdapter;
import flc.ast.databinding.ActivityZipPackageManagerBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class ZipPackageManagerActivity extends BaseAc<ActivityZipPackageManagerBinding> {

    /**
     * True means the next tap on select-all selects every file, and false means it clears them;
     * selectAllFile, unSelectAllFile, hasSelectAllFile and cancelManager keep it matched to the
     * button's selected look.
     */
    private boolean mClickAll;
    /**
     * Holds the paths of ticked files, not MediaInfo objects; delete and share read only this
     * list, so it must mirror the items' selected flags.
     */
    private List<String> mSelDocList;
    private DocManagerAdapter mDocAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_zip_package_manager;
    }

    @Override
    public void initView() {
        // Starts in the "select" state so the first tap on select-all selects everything.
        mClickAll = true;
        mSelDocList = new ArrayList<>();
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivManager.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivManager.setOnClickListener(this);
        mDataBinding.tvSelAll.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvShare.setOnClickListener(this);
        mDocAdapter = new DocManagerAdapter();
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvList.setAdapter(mDocAdapter);
        // The activity itself is the item listener, so row taps arrive in onItemClickCallback.
        mDocAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void onClick(View v) {
        // A tap that comes too soon after the previous one is dropped entirely, including back.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivManager:
                if (mDocAdapter.manageMode) {
                    cancelManager();
                } else {
                    clickManager();
                }
                break;
            case R.id.tvSelAll:
                // With no rows, only a toast is shown and mClickAll stays unchanged.
                if (!CollectionUtils.isEmpty(mDocAdapter.getData())) {
                    if (mClickAll) {
                        selectAllFile();
                    } else {
                        unSelectAllFile();
                    }
                    mDocAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(getString(R.string.no_file));
                }
                break;
            case R.id.tvDelete:
                if (CollectionUtils.isEmpty(mSelDocList)) {
                    ToastUtils.showShort(R.string.no_select_tip);
                } else {
                    showDeleteDialog();
                }
                break;
            case R.id.tvShare:
                if (CollectionUtils.isEmpty(mSelDocList)) {
                    ToastUtils.showShort(R.string.no_select_tip);
                } else if (mSelDocList.size() > 1) {
                    ToastUtils.showShort(R.string.share_one_file);
                } else {
                    IntentUtil.shareFile(mContext, mSelDocList.get(0));
                }
                break;
            default:
                // Ids not handled here go to the base class.
                super.onClick(v);
                break;
        }
    }

    private void clickManager() {
        mDataBinding.ivManager.setSelected(true);
        mDocAdapter.manageMode = true;
        mDocAdapter.notifyDataSetChanged();
        // The bottom bar with select-all, delete and share is visible only in manage mode.
        mDataBinding.llBottom.setVisibility(View.VISIBLE);
    }

    private void cancelManager() {
        mDataBinding.ivManager.setSelected(false);
        mDocAdapter.manageMode = false;
        mDocAdapter.notifyDataSetChanged();
        mDataBinding.llBottom.setVisibility(View.GONE);
        // The path list and every item's flag are cleared together, so leaving and re-entering
        // manage mode shows no stale ticks.
        mSelDocList.clear();
        mClickAll = true;
        mDataBinding.tvSelAll.setSelected(false);
        if (!CollectionUtils.isEmpty(mDocAdapter.getData())) {
            for (MediaInfo file : mDocAdapter.getData()) {
                file.setSelected(false);
            }
        }
        mDocAdapter.notifyDataSetChanged();
    }

    private void getData() {
        ArrayList<String> list = new ArrayList<>();
        // These MIME types are what ZipPackageListLoader is given to match.
        list.add("application/zip");
        list.add("application/vnd.rar");
        RxUtil.create(new ZipPackageListLoader(this, list));
    }

    private void selectAllFile() {
        mClickAll = false;
        // The list is cleared before refilling so paths are not doubled; with 1 of 3 rows already
        // ticked, the list ends at size 3, not 4.
        mSelDocList.clear();
        mDataBinding.tvSelAll.setSelected(true);
        for (MediaInfo file : mDocAdapter.getData()) {
            file.setSelected(true);
            mSelDocList.add(file.getPath());
        }
        mDocAdapter.notifyDataSetChanged();
    }

    private void unSelectAllFile() {
        mSelDocList.clear();
        mClickAll = true;
        mDataBinding.tvSelAll.setSelected(false);
        for (MediaInfo file : mDocAdapter.getData()) {
            file.setSelected(false);
        }
        mDocAdapter.notifyDataSetChanged();
    }

    /**
     * Recomputes the select-all state after a single toggle: the local flag turns true as soon as
     * any item is unselected. With 3 items and 2 ticked it is true, so mClickAll becomes true and
     * the button shows unselected; with all 3 ticked, mClickAll becomes false and the button shows
     * selected.
     */
    private void hasSelectAllFile() {
        boolean isAllSelect = false;
        for (MediaInfo file : mDocAdapter.getData()) {
            if (!file.isSelected()) {
                isAllSelect = true;
            }
        }
        if (isAllSelect) {
            mClickAll = true;
            mDataBinding.tvSelAll.setSelected(false);
        } else {
            mClickAll = false;
            mDataBinding.tvSelAll.setSelected(true);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (mDocAdapter.manageMode) {
            // The item's flag is flipped first, then the path list is updated to match it.
            mDocAdapter.getItem(position).setSelected(!mDocAdapter.getItem(position).isSelected());
            if (CollectionUtils.isEmpty(mSelDocList)) {
                mSelDocList.add(mDocAdapter.getItem(position).getPath());
            } else {
                // Scans for this row's path: if found, the tap was an un-tick and the path is
                // removed; otherwise it is added. For example, tapping a ticked "/a.zip" removes
                // "/a.zip".
                boolean contains = false;
                for (String path : mSelDocList) {
                    if (mDocAdapter.getItem(position).getPath().equals(path)) {
                        contains = true;
                    }
                }
                if (contains) {
                    mSelDocList.remove(mDocAdapter.getItem(position).getPath());
                } else {
                    mSelDocList.add(mDocAdapter.getItem(position).getPath());
                }
            }
            // Keeps the select-all button in step after every single-row toggle.
            hasSelectAllFile();
            mDocAdapter.notifyDataSetChanged();
        } else {
            // Outside manage mode a tap opens the file instead of selecting it.
            IntentUtil.openDoc(this, mDocAdapter.getItem(position).getPath());
        }
    }

    private void showDeleteDialog() {
        // Nothing is deleted here; the confirm runs deleteSelDoc.
        DialogUtil.asConfirm(mContext, getString(R.string.del_sel_title), getString(R.string.del_sel_content), this::deleteSelDoc).show();
    }

    private void deleteSelDoc() {
        // The progress dialog is shown before the cleaner starts.
        showDialog(getString(R.string.deleting_files));
        RxUtil.create(new ZipPackageCleaner(this));
    }

    // Accessors used by the background callbacks and the confirm listener.
    public static DocManagerAdapter getDocAdapter(ZipPackageManagerActivity activity) {
        return activity.mDocAdapter;
    }

    public static List<String> getSelDocList(ZipPackageManagerActivity activity) {
        return activity.mSelDocList;
    }

    /**
     * Static wrappers let code outside the class reach these private methods.
     */
    public static void doCancelManager(ZipPackageManagerActivity activity) {
        activity.cancelManager();
    }

    public static void doDeleteSelDoc(ZipPackageManagerActivity activity) {
        activity.deleteSelDoc();
    }

    public static void doGetData(ZipPackageManagerActivity activity) {
        activity.getData();
    }
}
