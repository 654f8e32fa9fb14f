/*
 * Lists albums of pictures or videos and lets the user pick files from them. In browse mode the
 * manager button turns selection on, and the picked files can be deleted or shared. In add mode
 * selection is on from the start, and the picked files go to a privacy copy task. Each album bean
 * has its own select flag, and each of its MediaItem entries has a selected flag; mSelList is the
 * flat list of selected paths built from those flags. Loading, deleting and copying run as RxUtil
 * tasks built with this activity, and the public static accessors let those tasks reach the
 * adapter, the selection and the private steps.
 */
package flc.ast.activity;

import app.callback.PicVideoPrivacyTask;
import app.callback.PicVideoDeleteCallback;
import app.callback.PicVideoLoadCallback;
import listener.AlbumListener;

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
import flc.ast.adapter.AlbumAdapter;
import flc.ast.bean.MediaItem;
import flc.ast.bean.MyImgAndVideoBean;
import flc.ast.databinding.ActivityPicVideoManagerBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

/**
 * 图片/视频文件管理
 */
public class PicVideoManagerActivity extends BaseAc<ActivityPicVideoManagerBinding> {

    private boolean mVideoType;//是否是视频
    private boolean mAddType;//false 访问方式，true 管理方式
    private AlbumAdapter mAlbumAdapter;
    private List<String> mSelList;//选中的路径
    /**
     * When true, the next tap on tvSelAll selects everything; when false, it clears everything.
     * The methods in this class change it together with tvSelAll's selected look.
     */
    private boolean mClickAll;

    /**
     * isVideo is read back as mVideoType and addMode as mAddType; both default to false when
     * the extra is missing.
     */
    public static void start(Context context, boolean isVideo, boolean addMode) {
        Intent intent = IntentUtil.getIntent(context, PicVideoManagerActivity.class);
        intent.putExtra("type", isVideo);
        intent.putExtra("mode", addMode);
        context.startActivity(intent);
    }

    // Accessors used by the background tasks and listeners outside this class
    public static AlbumAdapter getAlbumAdapter(PicVideoManagerActivity activity) {
        return activity.mAlbumAdapter;
    }

    public static List<String> getSelList(PicVideoManagerActivity activity) {
        return activity.mSelList;
    }

    public static boolean isVideoType(PicVideoManagerActivity activity) {
        return activity.mVideoType;
    }

    /**
     * Changes only the flag and leaves tvSelAll's selected look as it is.
     */
    public static void setClickAll(PicVideoManagerActivity activity, boolean clickAll) {
        activity.mClickAll = clickAll;
    }

    public static void runCancelManager(PicVideoManagerActivity activity) {
        activity.cancelManager();
    }

    public static void runDeleteSelDoc(PicVideoManagerActivity activity) {
        activity.deleteSelDoc();
    }

    public static void runGetData(PicVideoManagerActivity activity) {
        activity.getData();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_video_manager;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        mSelList = new ArrayList<>();
        mVideoType = getIntent().getBooleanExtra("type", false);
        mAddType = getIntent().getBooleanExtra("mode", false);

        // Starting at true makes the first tvSelAll tap select all files.
        mClickAll = true;

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivManager.setOnClickListener(this);
        mDataBinding.tvSelAll.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvShare.setOnClickListener(this);
        mAlbumAdapter = new AlbumAdapter();
        mDataBinding.rvAlbumList.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvAlbumList.setAdapter(mAlbumAdapter);

        // In add mode the manager button is hidden and the adapter starts in manage mode, so item
        // taps select files at once and tvAdd sends them on; browse mode waits for ivManager
        // instead.
        if (mAddType) {
            mDataBinding.tvTitle.setText(getString(mVideoType ? R.string.add_video_title : R.string.add_pic_title));
            mDataBinding.ivManager.setVisibility(View.GONE);
            mDataBinding.tvAdd.setVisibility(View.VISIBLE);
            mAlbumAdapter.manageMode = true;
        } else {
            mDataBinding.tvTitle.setText(getString(mVideoType ? R.string.video_manage_title : R.string.pic_manage_title));
            mDataBinding.ivManager.setVisibility(View.VISIBLE);
            mDataBinding.tvAdd.setVisibility(View.GONE);
            mAlbumAdapter.manageMode = false;
        }

        mDataBinding.tvAdd.setOnClickListener(this);

        mAlbumAdapter.listener = new AlbumListener(this, 10);

        mAlbumAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void onClick(View v) {
        // A tap that comes too soon after the previous one is dropped before any branch runs.
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
        } else if (id == R.id.ivManager) {
            // ivManager toggles the adapter's manage flag, entering or leaving selection.
            if (mAlbumAdapter.manageMode) {
                cancelManager();
            } else {
                clickManager();
            }
        } else if (id == R.id.tvSelAll) {
            // With no albums loaded only a toast shows; otherwise every flag is changed first and
            // then the whole list is redrawn.
            if (!CollectionUtils.isEmpty(mAlbumAdapter.getData())) {
                if (mClickAll) {
                    selectAllFile();
                } else {
                    unSelectAllFile();
                }
                mAlbumAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showShort(getString(R.string.no_file));
            }
        } else if (id == R.id.tvDelete) {
            if (!CollectionUtils.isEmpty(mSelList)) {
                showDeleteDialog();
            } else {
                ToastUtils.showShort(R.string.no_select_tip);
            }
        } else if (id == R.id.tvShare) {
            // Videos can be shared only one at a time and pictures up to 20 at once. For example,
            // 3 selected videos give the share_one_file toast, 21 pictures give share_img_max, and
            // an empty selection gives no_select_tip in both branches.
            if (mVideoType) {
                if (!CollectionUtils.isEmpty(mSelList) && mSelList.size() <= 1) {
                    IntentUtil.shareFile(mContext, mSelList.get(0));
                } else if (mSelList.size() > 1) {
                    ToastUtils.showShort(R.string.share_one_file);
                } else {
                    ToastUtils.showShort(R.string.no_select_tip);
                }
            } else {
                if (!CollectionUtils.isEmpty(mSelList) && mSelList.size() <= 20) {
                    IntentUtil.shareImagesPath(mContext, mSelList);
                } else if (mSelList.size() > 20) {
                    ToastUtils.showShort(R.string.share_img_max);
                } else {
                    ToastUtils.showShort(R.string.no_select_tip);
                }
            }
        } else if (id == R.id.tvAdd) {
            // tvAdd is visible only in add mode and needs at least one selected path.
            if (!CollectionUtils.isEmpty(mSelList)) {
                copyFile2Privacy();
            } else {
                ToastUtils.showShort(R.string.no_select_tip);
            }
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Outside manage mode a tap on an item does nothing here.
        if (mAlbumAdapter.manageMode) {
            // A tap flips the album's own flag and sets every item in it to the same value, so
            // albums are chosen as a whole.
            if (mAlbumAdapter.getItem(position).isSelect()) {
                mAlbumAdapter.getItem(position).setSelect(false);
                for (MediaItem item : mAlbumAdapter.getItem(position).getList()) {
                    item.selected = false;
                }
            } else {
                mAlbumAdapter.getItem(position).setSelect(true);
                for (MediaItem item : mAlbumAdapter.getItem(position).getList()) {
                    item.selected = true;
                }
            }
            // mSelList is rebuilt from scratch across all albums, not patched for this album, so
            // after each tap it matches the item flags.
            mSelList.clear();
            for (MyImgAndVideoBean bean : mAlbumAdapter.getData()) {
                for (MediaItem imageExcelBean : bean.getList()) {
                    if (imageExcelBean.selected) {
                        mSelList.add(imageExcelBean.path);
                    }
                }
            }
            // allSelState ends true if any album is still unselected. For example, with two albums
            // and only the first tapped it is true, so mClickAll returns to true and tvSelAll
            // stays unselected until the second is tapped too.
            boolean allSelState = false;
            for (MyImgAndVideoBean bean : mAlbumAdapter.getData()) {
                if (!bean.isSelect()) {
                    allSelState = true;
                }
            }
            if (allSelState) {
                mClickAll = true;
                mDataBinding.tvSelAll.setSelected(false);
            } else {
                mClickAll = false;
                mDataBinding.tvSelAll.setSelected(true);
            }
            // Only the tapped row is redrawn, because no other album's flags changed here.
            mAlbumAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Manage mode starts only when albums are loaded, and it shows the bottom bar holding
     * select-all, delete and share.
     */
    private void clickManager() {
        if (!CollectionUtils.isEmpty(mAlbumAdapter.getData())) {
            mDataBinding.ivManager.setSelected(true);
            mAlbumAdapter.manageMode = true;
            mAlbumAdapter.notifyDataSetChanged();
            mDataBinding.llBottom.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.showShort(R.string.no_file_to_manage);
        }
    }

    /**
     * Leaves manage mode and resets the flags, mSelList and the select-all state, so a later
     * clickManager starts with nothing chosen.
     */
    private void cancelManager() {
        mDataBinding.ivManager.setSelected(false);
        mAlbumAdapter.manageMode = false;
        mAlbumAdapter.notifyDataSetChanged();
        mDataBinding.llBottom.setVisibility(View.GONE);
        mSelList.clear();

        mDataBinding.tvSelAll.setSelected(false);
        mClickAll = true;

        if (!CollectionUtils.isEmpty(mAlbumAdapter.getData())) {
            for (MyImgAndVideoBean bean : mAlbumAdapter.getData()) {
                bean.setSelect(false);
                for (MediaItem imageExcelBean : bean.getList()) {
                    imageExcelBean.selected = false;
                }
            }
        }
        mAlbumAdapter.notifyDataSetChanged();
    }

    /**
     * Fills mSelList album by album in adapter order; the onClick caller redraws the list
     * afterwards.
     */
    private void selectAllFile() {
        mClickAll = false;
        mSelList.clear();
        mDataBinding.tvSelAll.setSelected(true);
        for (MyImgAndVideoBean bean : mAlbumAdapter.getData()) {
            bean.setSelect(true);
            for (MediaItem imageExcelBean : bean.getList()) {
                imageExcelBean.selected = true;
                mSelList.add(imageExcelBean.path);
            }
        }
    }

    /**
     * Reverses selectAllFile by clearing the path list and every album and item flag.
     */
    private void unSelectAllFile() {
        mSelList.clear();
        mClickAll = true;
        mDataBinding.tvSelAll.setSelected(false);
        for (MyImgAndVideoBean bean : mAlbumAdapter.getData()) {
            bean.setSelect(false);
            for (MediaItem imageExcelBean : bean.getList()) {
                imageExcelBean.selected = false;
            }
        }
    }

    /**
     * Hands this activity to a PicVideoPrivacyTask run through RxUtil; unlike delete and load, no
     * progress dialog is shown first.
     */
    private void copyFile2Privacy() {
        RxUtil.create(new PicVideoPrivacyTask(this));
    }

    /**
     * The delete starts only when the user confirms this dialog.
     */
    private void showDeleteDialog() {
        DialogUtil.asConfirm(mContext, getString(R.string.del_sel_title), getString(R.string.del_sel_content), this::deleteSelDoc).show();
    }

    /**
     * Shows a progress dialog, then starts PicVideoDeleteCallback through RxUtil.
     */
    private void deleteSelDoc() {
        showDialog(getString(R.string.deleting_files));
        RxUtil.create(new PicVideoDeleteCallback(this));
    }

    /**
     * Runs from initData and through runGetData; it shows the loading dialog and then starts
     * PicVideoLoadCallback through RxUtil.
     */
    private void getData() {
        showDialog(getString(R.string.loading_media));
        RxUtil.create(new PicVideoLoadCallback(this));
    }

}
