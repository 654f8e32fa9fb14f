/*
 * Lists document files on the device and lets the user open, select, delete, share or copy them to
 * a private area. The boolean passed to start picks the mode: browsing, where a tap opens a file
 * and the manager icon switches on selection, or add mode, which starts already selecting and
 * shows an add button. Selection is kept in two places that must agree: each MediaInfo's selected
 * flag drives what the adapter shows, and mSelDocList holds the matching paths that delete, share
 * and add act on. Loading, deleting and copying run as tasks through RxUtil.create and reach back
 * into the activity through the static accessors.
 */
package flc.ast.activity;

import app.callback.DocClearTask;
import app.callback.DocListLoader;
import app.callback.DocPrivacyTask;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.DocManagerAdapter;
import flc.ast.databinding.ActivityDocManagerBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class DocManagerActivity extends BaseAc<ActivityDocManagerBinding> {
    private DocManagerAdapter mDocAdapter;
    /**
     * Paths of the checked items in the order they were picked; share reads only the first one,
     * and the tasks can reach the whole list through getSelDocList.
     */
    private List<String> mSelDocList;
    /**
     * True when the screen was opened in add mode, read once from the "type" extra in initView.
     */
    private boolean mHasAdd;
    /**
     * Decides what the next select-all tap does: true selects every item, false clears them all;
     * hasSelectAllFile recomputes it after single taps.
     */
    private boolean mClickAll;

    /**
     * @param context 上下文
     */
    public static void start(Context context, boolean hasAdd) {
        Intent intent = IntentUtil.getIntent(context, DocManagerActivity.class);
        // The flag travels under the key "type", which initView reads back with a default of
        // false, so a launch without it opens browsing mode.
        intent.putExtra("type", hasAdd);
        context.startActivity(intent);
    }

    // Accessors used by the background tasks and dialog callback
    public static DocManagerAdapter getDocAdapter(DocManagerActivity activity) {
        return activity.mDocAdapter;
    }

    public static List getSelDocList(DocManagerActivity activity) {
        return activity.mSelDocList;
    }

    public static void callCancelManager(DocManagerActivity activity) {
        activity.cancelManager();
    }

    public static void callDeleteSelDoc(DocManagerActivity activity) {
        activity.deleteSelDoc();
    }

    public static void callGetData(DocManagerActivity activity) {
        activity.getData();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_doc_manager;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);

        mHasAdd = getIntent().getBooleanExtra("type", false);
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

        if (mHasAdd) {
            mDataBinding.tvTitle.setText(R.string.add_doc_title);
            mDataBinding.ivManager.setVisibility(View.GONE);
            mDataBinding.tvAdd.setVisibility(View.VISIBLE);
            mDataBinding.tvAdd.setOnClickListener(this);
            // Add mode turns selection on straight away, and the manager icon is hidden so it
            // can't be switched off.
            mDocAdapter.manageMode = true;
        } else {
            mDataBinding.ivManager.setVisibility(View.VISIBLE);
            mDataBinding.tvAdd.setVisibility(View.GONE);
            mDocAdapter.manageMode = false;
        }
        mDocAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        // Eight type strings, office formats plus pdf and txt, are passed with the activity to
        // DocListLoader; callGetData lets other code run this again to refresh the list.
        ArrayList<String> docTypes = new ArrayList<>();
        docTypes.add("application/doc");
        docTypes.add("application/docx");
        docTypes.add("application/xls");
        docTypes.add("application/xlsx");
        docTypes.add("application/ppt");
        docTypes.add("application/pptx");
        docTypes.add("application/pdf");
        docTypes.add("application/txt");
        RxUtil.create(new DocListLoader(this, docTypes));
    }

    @Override
    public void onClick(View v) {
        // A tap that comes too soon after the previous one is dropped before any branch runs.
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
                // On an empty list nothing is toggled and a toast reports that there are no files.
                if (!CollectionUtils.isEmpty(mDocAdapter.getData())) {
                    if (mClickAll) {
                        selectAllFile();
                    } else {
                        unSelectAllFile();
                    }
                    mDocAdapter.notifyDataSetChanged();
                } else ToastUtils.showShort(getString(R.string.no_file));
                break;
            case R.id.tvDelete:
                if (!CollectionUtils.isEmpty(mSelDocList)) {
                    showDeleteDialog();
                } else ToastUtils.showShort(R.string.no_select_tip);
                break;
            case R.id.tvShare:
                if (!CollectionUtils.isEmpty(mSelDocList)) {
                    // Sharing takes exactly one file: with two selected a toast asks for one, and
                    // with one its path goes to the share intent.
                    if (mSelDocList.size() > 1) {
                        ToastUtils.showShort(R.string.share_one_file);
                    } else {
                        IntentUtil.shareFile(mContext, mSelDocList.get(0));
                    }
                } else {
                    ToastUtils.showShort(R.string.no_select_tip);
                }
                break;
            case R.id.tvAdd:
                if (!CollectionUtils.isEmpty(mSelDocList)) {
                    copyFile2Privacy();
                } else ToastUtils.showShort(R.string.no_select_tip);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void deleteSelDoc() {
        // The progress dialog opens before DocClearTask starts; the task gets only the activity
        // and works through the static accessors.
        showDialog(getString(R.string.deleting_files));
        RxUtil.create(new DocClearTask(this));
    }

    private void showDeleteDialog() {
        // Deletion starts only from the confirm callback, so dismissing the dialog leaves both the
        // files and the selection as they were.
        DialogUtil.asConfirm(mContext, getString(R.string.del_sel_title), getString(R.string.del_sel_content), this::deleteSelDoc).show();
    }

    private void clickManager() {
        // Manage mode is refused on an empty list, so the bottom bar with select-all, delete and
        // share never appears with nothing to act on.
        if (!CollectionUtils.isEmpty(mDocAdapter.getData())) {
            mDataBinding.ivManager.setSelected(true);
            mDocAdapter.manageMode = true;
            mDocAdapter.notifyDataSetChanged();
            mDataBinding.llBottom.setVisibility(View.VISIBLE);
        } else ToastUtils.showShort(R.string.no_file_to_manage);
    }

    /**
     * Returns to browsing: hides the bottom bar, empties mSelDocList, resets the select-all button
     * to its select state and clears every item's flag, so list and selection agree again. Tasks
     * can reach it through callCancelManager.
     */
    private void cancelManager() {
        mDataBinding.ivManager.setSelected(false);
        mDocAdapter.manageMode = false;
        mDocAdapter.notifyDataSetChanged();
        mDataBinding.llBottom.setVisibility(View.GONE);
        mSelDocList.clear();
        mClickAll = true;
        mDataBinding.tvSelAll.setSelected(false);
        if (!CollectionUtils.isEmpty(mDocAdapter.getData())) {
            for (MediaInfo mediaInfo : mDocAdapter.getData()) {
                mediaInfo.setSelected(false);
            }
        }
        mDocAdapter.notifyDataSetChanged();
    }

    /**
     * Clears mSelDocList before refilling it, so paths already picked one by one are not added a
     * second time.
     */
    private void selectAllFile() {
        mClickAll = false;
        mSelDocList.clear();
        mDataBinding.tvSelAll.setSelected(true);
        for (MediaInfo mediaInfo : mDocAdapter.getData()) {
            mediaInfo.setSelected(true);
            mSelDocList.add(mediaInfo.getPath());
        }
        mDocAdapter.notifyDataSetChanged();
    }

    private void unSelectAllFile() {
        mSelDocList.clear();
        mClickAll = true;
        mDataBinding.tvSelAll.setSelected(false);
        for (MediaInfo mediaInfo : mDocAdapter.getData()) {
            mediaInfo.setSelected(false);
        }
        mDocAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (mDocAdapter.manageMode) {
            // The item's flag is flipped first; the path list is then brought into line by
            // removing the path if it is already there and adding it if not.
            mDocAdapter.getItem(position).setSelected(!mDocAdapter.getItem(position).isSelected());
            if (CollectionUtils.isEmpty(mSelDocList)) {
                mSelDocList.add(mDocAdapter.getItem(position).getPath());
            } else {
                boolean hasPath = false;
                for (String recordBean : mSelDocList) {
                    if (mDocAdapter.getItem(position).getPath().equals(recordBean)) {
                        hasPath = true;
                    }
                }
                if (hasPath) {
                    mSelDocList.remove(mDocAdapter.getItem(position).getPath());
                } else {
                    mSelDocList.add(mDocAdapter.getItem(position).getPath());
                }
            }
            hasSelectAllFile();
            mDocAdapter.notifyDataSetChanged();
        } else {
            // Outside selection mode a tap just opens the document at that path.
            IntentUtil.openDoc(this, mDocAdapter.getItem(position).getPath());
        }
    }

    /**
     * Counts unselected items; any count above zero means not everything is checked. With three
     * items and two checked the count is 1, so mClickAll becomes true and the button shows its
     * unselected state; checking the third gives 0 and flips both.
     */
    private void hasSelectAllFile() {
        int count = 0;
        for (MediaInfo mediaInfo : mDocAdapter.getData()) {
            if (!mediaInfo.isSelected()) {
                count++;
            }
        }
        if (count != 0) {
            mClickAll = true;
            mDataBinding.tvSelAll.setSelected(false);
        } else {
            mClickAll = false;
            mDataBinding.tvSelAll.setSelected(true);
        }
    }

    private void copyFile2Privacy() {
        // DocPrivacyTask gets only the activity, from which the selected paths are reachable
        // through getSelDocList.
        RxUtil.create(new DocPrivacyTask(this));
    }
}
