/*
 * Lists audio files loaded by AudioListLoader and opens one when its row is tapped. In manage
 * mode, the user selects several files to delete with AudioClearTask, to share when exactly one is
 * chosen, or to pass to AudioPrivacyTask; each task runs through RxUtil.create. The selection is
 * kept twice, as each AudioBean's selected flag and as mSelAudioList of paths, and item taps and
 * the select-all helpers update both together. mClickAll and tvSelAll's selected state follow from
 * the selection. When started with hasAdd true, the screen opens in manage mode with tvAdd;
 * otherwise ivManager toggles manage mode. Static call and getter methods expose private state and
 * actions outside the class.
 */
package flc.ast.activity;

import app.callback.AudioPrivacyTask;
import app.callback.AudioClearTask;
import app.callback.AudioListLoader;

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
import flc.ast.adapter.AudioAdapter;
import flc.ast.databinding.ActivityAudioManagerBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class AudioManagerActivity extends BaseAc<ActivityAudioManagerBinding> {
    private AudioAdapter mAudioAdapter;
    /**
     * True when the next tvSelAll tap should select every item and false when it should clear
     * them; it starts true.
     */
    private boolean mClickAll;
    /**
     * Read from the boolean "type" extra that start writes; defaults to false.
     */
    private boolean mHasAdd;
    /**
     * Paths of the selected items; it is created in initView, so it must not be touched before
     * initView runs.
     */
    private List<String> mSelAudioList;

    /**
     * Clears both selection records and sets mClickAll back to true, so the next tvSelAll tap
     * selects all items again.
     */
    private void cancelManager() {
        mDataBinding.ivManager.setSelected(false);
        this.mAudioAdapter.manageMode = false;
        this.mAudioAdapter.notifyDataSetChanged();
        mDataBinding.llBottom.setVisibility(View.GONE);
        this.mSelAudioList.clear();
        mDataBinding.tvSelAll.setSelected(false);
        this.mClickAll = true;
        if (!CollectionUtils.isEmpty(this.mAudioAdapter.getData())) {
            for (AudioBean audioBean : this.mAudioAdapter.getData()) {
                audioBean.setSelected(false);
            }
        }
        this.mAudioAdapter.notifyDataSetChanged();
    }

    private void clickManager() {
        if (!CollectionUtils.isEmpty(this.mAudioAdapter.getData())) {
            mDataBinding.ivManager.setSelected(true);
            this.mAudioAdapter.manageMode = true;
            this.mAudioAdapter.notifyDataSetChanged();
            mDataBinding.llBottom.setVisibility(View.VISIBLE);
            return;
        }
        ToastUtils.showShort(R.string.no_video);
    }

    /**
     * Unlike deleteSelDoc, this shows no wait dialog before the task starts.
     */
    private void copyFile2Privacy() {
        RxUtil.create(new AudioPrivacyTask(this));
    }

    private void deleteSelDoc() {
        showDialog(getString(R.string.delete_file_ing));
        RxUtil.create(new AudioClearTask(this));
    }

    public static AudioAdapter getAudioAdapter(AudioManagerActivity activity) {
        return activity.mAudioAdapter;
    }

    private void getData() {
        showDialog(getString(R.string.please_wait));
        RxUtil.create(new AudioListLoader(this));
    }

    /**
     * Returns the field itself, so a caller's changes alter the activity's selection directly.
     */
    public static List getSelAudioList(AudioManagerActivity activity) {
        return activity.mSelAudioList;
    }

    /**
     * Any unselected item makes the next tvSelAll tap select all; otherwise tvSelAll shows as
     * selected. An empty list counts as fully selected.
     */
    private void hasSelectAllFile() {
        boolean hasUnselected = false;
        for (AudioBean audioBean : this.mAudioAdapter.getData()) {
            if (!audioBean.isSelected()) {
                hasUnselected = true;
            }
        }
        if (hasUnselected) {
            this.mClickAll = true;
            mDataBinding.tvSelAll.setSelected(false);
            return;
        }
        this.mClickAll = false;
        mDataBinding.tvSelAll.setSelected(true);
    }

    public static void callCancelManager(AudioManagerActivity activity) {
        activity.cancelManager();
    }

    public static void callDeleteSelDoc(AudioManagerActivity activity) {
        activity.deleteSelDoc();
    }

    public static void callGetData(AudioManagerActivity activity) {
        activity.getData();
    }

    /**
     * The list is cleared before refilling, so selecting all twice does not duplicate paths.
     */
    private void selectAllFile() {
        this.mClickAll = false;
        this.mSelAudioList.clear();
        mDataBinding.tvSelAll.setSelected(true);
        for (AudioBean audioBean : this.mAudioAdapter.getData()) {
            audioBean.setSelected(true);
            this.mSelAudioList.add(audioBean.getPath());
        }
        this.mAudioAdapter.notifyDataSetChanged();
    }

    private void showDeleteDialog() {
        DialogUtil.asConfirm(this.mContext, getString(R.string.affirm_del_file), getString(R.string.confirm_del_file), this::deleteSelDoc).show();
    }

    /**
     * The flag travels under the "type" key, which initView reads back.
     */
    public static void start(Context context, boolean hasAdd) {
        Intent intent = IntentUtil.getIntent(context, AudioManagerActivity.class);
        intent.putExtra("type", hasAdd);
        context.startActivity(intent);
    }

    private void unSelectAllFile() {
        this.mSelAudioList.clear();
        this.mClickAll = true;
        mDataBinding.tvSelAll.setSelected(false);
        for (AudioBean audioBean : this.mAudioAdapter.getData()) {
            audioBean.setSelected(false);
        }
        this.mAudioAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initView() {
        this.mHasAdd = getIntent().getBooleanExtra("type", false);
        this.mClickAll = true;
        // Created here so every click handler below finds a list to read and change.
        this.mSelAudioList = new ArrayList<>();
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivManager.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivManager.setOnClickListener(this);
        mDataBinding.tvSelAll.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvShare.setOnClickListener(this);
        this.mAudioAdapter = new AudioAdapter();
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(this.mContext));
        mDataBinding.rvList.setAdapter(this.mAudioAdapter);
        // Add mode starts in manage mode with tvAdd shown and ivManager hidden; otherwise ivManager
        // is shown and manage mode starts off.
        if (this.mHasAdd) {
            mDataBinding.tvTitle.setText(R.string.move_in_privacy);
            mDataBinding.ivManager.setVisibility(View.GONE);
            mDataBinding.tvAdd.setVisibility(View.VISIBLE);
            mDataBinding.tvAdd.setOnClickListener(this);
            this.mAudioAdapter.manageMode = true;
        } else {
            mDataBinding.ivManager.setVisibility(View.VISIBLE);
            mDataBinding.tvAdd.setVisibility(View.GONE);
            this.mAudioAdapter.manageMode = false;
        }
        this.mAudioAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                return;
            case R.id.ivManager:
                if (this.mAudioAdapter.manageMode) {
                    cancelManager();
                    return;
                }
                clickManager();
                return;
            case R.id.tvDelete:
                // The check uses the path list, not the items' flags.
                if (!CollectionUtils.isEmpty(this.mSelAudioList)) {
                    showDeleteDialog();
                    return;
                } else {
                    ToastUtils.showShort(R.string.please_select_filed_first);
                    return;
                }
            case R.id.tvAdd:
                if (!CollectionUtils.isEmpty(this.mSelAudioList)) {
                    copyFile2Privacy();
                    return;
                } else {
                    ToastUtils.showShort(R.string.please_select_filed_first);
                    return;
                }
            case R.id.tvSelAll:
                // Select-all works only with a loaded list; an empty one gets the no_select_files
                // toast.
                if (!CollectionUtils.isEmpty(this.mAudioAdapter.getData())) {
                    if (this.mClickAll) {
                        selectAllFile();
                    } else {
                        unSelectAllFile();
                    }
                    this.mAudioAdapter.notifyDataSetChanged();
                    return;
                }
                ToastUtils.showShort(getString(R.string.no_select_files));
                return;
            case R.id.tvShare:
                // Shares only when exactly one path is selected: two paths give the
                // cannot_share_morn toast, and none gives the please-select toast.
                if (!CollectionUtils.isEmpty(this.mSelAudioList) && this.mSelAudioList.size() <= 1) {
                    IntentUtil.shareAudio(this.mContext, this.mSelAudioList.get(0));
                    return;
                } else if (this.mSelAudioList.size() > 1) {
                    ToastUtils.showShort(R.string.cannot_share_morn);
                    return;
                } else {
                    ToastUtils.showShort(R.string.please_select_filed_first);
                    return;
                }
            default:
                super.onClick(view);
                return;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (this.mAudioAdapter.manageMode) {
            // The flag is flipped first; the path list is then updated to match it.
            this.mAudioAdapter.getItem(position).setSelected(!this.mAudioAdapter.getItem(position).isSelected());
            if (CollectionUtils.isEmpty(this.mSelAudioList)) {
                // With an empty list, the tapped path is simply added.
                this.mSelAudioList.add(this.mAudioAdapter.getItem(position).getPath());
            } else {
                boolean listed = false;
                for (String path : this.mSelAudioList) {
                    if (this.mAudioAdapter.getItem(position).getPath().equals(path)) {
                        listed = true;
                    }
                }
                // A path that is already listed means this tap deselected the item, so it is
                // removed; an unlisted path is added.
                if (listed) {
                    this.mSelAudioList.remove(this.mAudioAdapter.getItem(position).getPath());
                } else {
                    this.mSelAudioList.add(this.mAudioAdapter.getItem(position).getPath());
                }
            }
            // Select-all state is recomputed after every tap so tvSelAll follows the items.
            hasSelectAllFile();
            this.mAudioAdapter.notifyDataSetChanged();
            return;
        }
        // Outside manage mode a tap opens the file at the item's path.
        IntentUtil.openDoc(this, this.mAudioAdapter.getItem(position).getPath());
    }

    @Override
    public int onCreate() {
        return R.layout.activity_audio_manager;
    }
}
