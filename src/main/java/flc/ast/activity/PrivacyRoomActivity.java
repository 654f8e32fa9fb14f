/*
 * Shows the files kept in privacyFolder under the app's internal files directory in four tabs (0
 * pictures, 1 videos, 2 audio, 3 documents) and lets the user select, share or delete them.
 * Loading goes through RxUtil with load callbacks defined in other classes, which reach back into
 * this activity through the public static accessors at the end. A manage mode, toggled by
 * ivManager, turns item taps into selection and shows the llManager bar. mSelList holds the
 * selected paths, and mClickAll decides whether the select button selects or clears everything.
 * mCurrentIndex routes every load, manage, select and cancel call to the current tab's adapter,
 * and the data is reloaded on each resume, on tab change and after deletion.
 */
package flc.ast.activity;

import app.callback.DocManagerPermissionCallback;
import app.callback.AudioManagerPermissionCallback;
import app.callback.PicManagerPermissionCallback;
import app.callback.VideoManagerPermissionCallback;
import app.callback.PrivacyImageLoadCallback;
import app.callback.PrivacyDocLoadCallback;
import app.callback.PrivacyAudioLoadCallback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.adapter.FolderTabAdapter;
import flc.ast.adapter.PrivacyAudioAdapter;
import flc.ast.adapter.PrivacyDocAdapter;
import flc.ast.bean.FileBean;
import flc.ast.bean.MediaItem;
import flc.ast.bean.MyImgAndVideoBean;
import flc.ast.databinding.ActivityPrivacyRoomBinding;
import flc.ast.dialog.AddTypeDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import listener.AlbumListener;
import listeners.OnTypeActionListener;

import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Acts as the OnTypeActionListener that AddTypeDialog reports back to, since showAddDialog passes
 * this activity to setListener.
 */
public class PrivacyRoomActivity extends BaseAc<ActivityPrivacyRoomBinding> implements OnTypeActionListener
{
    /**
     * Index of the shown tab: 0 pictures, 1 videos, 2 audio, 3 documents. It stays 0 until a tab
     * is tapped, so the first load and any manage call use the picture path.
     */
    private int mCurrentIndex;

    /**
     * Pictures and videos share this adapter; the isVideo flag given to the image load callback
     * decides which kind it holds.
     */
    private AlbumAdapter mAlbumAdapter;
    private PrivacyAudioAdapter mAudioAdapter;
    private PrivacyDocAdapter mDocAdapter;

    private FolderTabAdapter mFolderTabAdapter;

    /**
     * True when the next tap on tvSelect should select every item, false when it should clear
     * them. Every select-all, unselect-all, cancel and per-item sync step sets it together with
     * tvSelect's selected state.
     */
    private boolean mClickAll;
    /**
     * Paths of the selected files in the current tab. It is cleared on tab change, on leaving
     * manage mode and before each select-all rebuild, and outside callbacks reach it through
     * getSelList.
     */
    private List<String> mSelList;

    @Override
    public int onCreate()
    {
        return R.layout.activity_privacy_room;
    }

    @Override
    public void initView()
    {
        mSelList = new ArrayList<>();
        mAlbumAdapter = new AlbumAdapter();
        mAudioAdapter = new PrivacyAudioAdapter();
        mDocAdapter = new PrivacyDocAdapter();
        // All three content adapters and the tab adapter report to this activity, and
        // onItemClickCallback tells them apart with instanceof.
        mAlbumAdapter.setOnItemClickListener(this);
        mAlbumAdapter.listener = new AlbumListener(this, 11);
        mAudioAdapter.setOnItemClickListener(this);
        mDocAdapter.setOnItemClickListener(this);
        // Starts in select-all mode, matching tvSelect's unselected state.
        mClickAll = true;
        mDataBinding.rvFolderTab.setLayoutManager(new GridLayoutManager(mContext, 4));
        mFolderTabAdapter = new FolderTabAdapter();
        mDataBinding.rvFolderTab.setAdapter(mFolderTabAdapter);
        // Tab positions are used directly as mCurrentIndex, so the order of privacy_tabs must
        // match cases 0 to 3 in the dispatch methods.
        mFolderTabAdapter.setList(Arrays.asList(getResources().getStringArray(R.array.privacy_tabs)));
        mFolderTabAdapter.setOnItemClickListener(this);
        mDataBinding.ivAdd.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivManager.setOnClickListener(this);
        mDataBinding.tvSelect.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvShare.setOnClickListener(this);
    }

    @Override
    public void initData()
    {

    }

    @Override
    public void onClick(View v)
    {
        // Drops a click that follows the previous one too quickly, before any action runs.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId())
        {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivAdd:
                showAddDialog();
                break;
            case R.id.ivManager:
                // The manage icon toggles: leaving manage mode also clears the selection, while
                // entering is refused with a toast when the tab's list is empty.
                if (hasManager())
                {
                    cancelManager();
                }
                else
                {
                    clickManager();
                }
                break;
            case R.id.tvSelect:
                selectAll();
                break;
            case R.id.tvShare:
                // Share and delete both need at least one selected path; shareFile then applies
                // its own per-tab limits.
                if (!CollectionUtils.isEmpty(mSelList))
                {
                    shareFile();
                }
                else
                {
                    ToastUtils.showShort(getString(R.string.no_file));
                }
                break;
            case R.id.tvDelete:
                if (!CollectionUtils.isEmpty(mSelList))
                {
                    showDeleteDialog();
                }
                else
                {
                    ToastUtils.showShort(getString(R.string.no_file));
                }
                break;
            default:
                // Ids not handled here go on to BaseAc.
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position)
    {
        // A tab tap stores the new index before reloading and cancelling, so getPrivacyData and
        // cancelManager both act on the newly chosen tab's adapter.
        if (adapter instanceof FolderTabAdapter)
        {
            mFolderTabAdapter.selectedPosition = position;
            mFolderTabAdapter.notifyDataSetChanged();
            mCurrentIndex = position;
            mSelList.clear();
            getPrivacyData();
            cancelManager();
        }
        else
        {
            // Album taps only act in manage mode, where one tap selects or clears a whole folder
            // together with all its items.
            if (adapter instanceof AlbumAdapter)
            {
                if (mAlbumAdapter.manageMode)
                {
                    if (mAlbumAdapter.getItem(position).isSelect())
                    {
                        mAlbumAdapter.getItem(position).setSelect(false);
                        for (MediaItem bean : mAlbumAdapter.getItem(position).getList())
                        {
                            bean.selected = false;
                        }
                    }
                    else
                    {
                        mAlbumAdapter.getItem(position).setSelect(true);
                        for (MediaItem bean : mAlbumAdapter.getItem(position).getList())
                        {
                            bean.selected = true;
                        }
                    }
                    // mSelList is rebuilt from every folder instead of patched, so after this step
                    // it matches the item flags. Example: folders A with 2 items and B with 3,
                    // with only A selected, give 2 paths.
                    mSelList.clear();
                    for (MyImgAndVideoBean folderBean : mAlbumAdapter.getData())
                    {
                        for (MediaItem bean : folderBean.getList())
                        {
                            if (bean.selected)
                            {
                                mSelList.add(bean.path);
                            }
                        }
                    }

                    // If any folder is still unselected the select button returns to select-all
                    // mode; with every folder selected it switches to unselect-all.
                    boolean hasNoSelect = false;
                    for (MyImgAndVideoBean folderBean : mAlbumAdapter.getData())
                    {
                        if (!folderBean.isSelect())
                        {
                            hasNoSelect = true;
                        }
                    }
                    if (hasNoSelect)
                    {
                        mClickAll = true;
                        mDataBinding.tvSelect.setSelected(false);
                    }
                    else
                    {
                        mClickAll = false;
                        mDataBinding.tvSelect.setSelected(true);
                    }
                    mAlbumAdapter.notifyItemChanged(position);
                }
            }
            else if (adapter instanceof PrivacyAudioAdapter)
            {
                if (mAudioAdapter.manageMode)
                {
                    // The tap flips the item's flag, then adds or removes its path so the list
                    // follows the flag: a path already in mSelList is removed, otherwise it is
                    // added.
                    mAudioAdapter.getItem(position).setSelected(!mAudioAdapter.getItem(position).isSelected());
                    if (CollectionUtils.isEmpty(mSelList))
                    {
                        mSelList.add(mAudioAdapter.getItem(position).getFilePath());
                    }
                    else
                    {
                        boolean hasSameFilePath = false;
                        // The scan does not stop at the first match, and List.remove drops only
                        // the first occurrence of the path.
                        for (String path : mSelList)
                        {
                            if (mAudioAdapter.getItem(position).getFilePath().equals(path))
                            {
                                hasSameFilePath = true;
                            }
                        }
                        if (hasSameFilePath)
                        {
                            mSelList.remove(mAudioAdapter.getItem(position).getFilePath());
                        }
                        else
                        {
                            mSelList.add(mAudioAdapter.getItem(position).getFilePath());
                        }
                    }
                    // Updates mClickAll and tvSelect from the flags after this toggle.
                    hasSelectAllFile();
                    mAudioAdapter.notifyDataSetChanged();
                }
                else
                {
                    // Outside manage mode the tap opens the file through IntentUtil.openDoc
                    // instead of selecting it.
                    IntentUtil.openDoc(this, mAudioAdapter.getItem(position).getFilePath());
                }
            }
            else if (adapter instanceof PrivacyDocAdapter)
            {
                if (mDocAdapter.manageMode)
                {
                    // Same toggle and path bookkeeping as the audio branch, on the document
                    // adapter.
                    mDocAdapter.getItem(position).setSelected(!mDocAdapter.getItem(position).isSelected());
                    if (CollectionUtils.isEmpty(mSelList))
                    {
                        mSelList.add(mDocAdapter.getItem(position).getFilePath());
                    }
                    else
                    {
                        boolean hasSameFilePath = false;
                        for (String path : mSelList)
                        {
                            if (mDocAdapter.getItem(position).getFilePath().equals(path))
                            {
                                hasSameFilePath = true;
                            }
                        }
                        if (hasSameFilePath)
                        {
                            mSelList.remove(mDocAdapter.getItem(position).getFilePath());
                        }
                        else
                        {
                            mSelList.add(mDocAdapter.getItem(position).getFilePath());
                        }
                    }
                    hasSelectAllFile();
                    mDocAdapter.notifyDataSetChanged();
                }
                else
                {
                    IntentUtil.openDoc(this, mDocAdapter.getItem(position).getFilePath());
                }
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Reloading on every resume makes the list reflect the folder's current contents whenever
        // the screen comes back.
        getPrivacyData();
    }

    private void getPrivacyData()
    {
        if (FileUtils.isFileExists(FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + "/privacyFolder")))
        {
            // The filter accepts every entry and the search does not recurse, so only the folder's
            // direct entries are listed.
            List<File> list = FileUtils.listFilesInDirWithFilter(FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + "/privacyFolder"), file -> true, false);
            if (!CollectionUtils.isEmpty(list))
            {
                // The full file list, not split by type, goes to whichever loader matches
                // mCurrentIndex.
                getClassifyData(list);
            }
            else
            {
                // With no files, the content list is hidden and emptied, and the empty view shown.
                mDataBinding.rvContent.setVisibility(View.GONE);
                mDataBinding.tvNoData.setVisibility(View.VISIBLE);
                shownAdapter().setList(null);
            }
        }
        else
        {
            // Nothing has been added yet, so the folder does not exist.
            mDataBinding.rvContent.setVisibility(View.GONE);
            mDataBinding.tvNoData.setVisibility(View.VISIBLE);
            shownAdapter().setList(null);
        }
    }

    private void getClassifyData(List<File> list)
    {
        // Indices outside 0 to 3 load nothing and leave the views as they are.
        switch (mCurrentIndex)
        {
            case 0:
                getPhotoOrVideoData(list, false);
                break;
            case 1:
                getPhotoOrVideoData(list, true);
                break;
            case 2:
                getAudioData(list);
                break;
            case 3:
                getDocData(list);
                break;
            default:
                break;
        }
    }

    private void getAudioData(List<File> list)
    {
        // Each loader only hands this activity and the file list to a callback passed to
        // RxUtil.create; the adapters are not filled with loaded data in this class.
        RxUtil.create(new PrivacyAudioLoadCallback(this, list));
    }

    private void getDocData(List<File> list)
    {
        RxUtil.create(new PrivacyDocLoadCallback(this, list));
    }

    private void getPhotoOrVideoData(List<File> list, boolean isVideo)
    {
        // isVideo is false for tab 0 and true for tab 1, which is how one callback class serves
        // both album tabs.
        RxUtil.create(new PrivacyImageLoadCallback(this, list, isVideo));
    }

    private void showDeleteDialog()
    {
        // deleteSelFiles runs only after the user confirms in this dialog.
        DialogUtil.asConfirm(mContext, getString(R.string.del_sel_title), getString(R.string.del_sel_content), this::deleteSelFiles).show();
    }

    private void showAddDialog()
    {
        // The dialog reports the chosen type back to this activity as its listener.
        AddTypeDialog dialog = new AddTypeDialog(this);
        dialog.setListener(this);
        dialog.show();
    }

    /**
     * The loop must run before cancelManager, which clears mSelList.
     * The result of FileUtils.delete is ignored, so a file that fails to delete is not reported
     * and shows again after the reload.
     */
    private void deleteSelFiles()
    {
        for (String filePath : mSelList)
        {
            FileUtils.delete(filePath);
        }
        cancelManager();
        getPrivacyData();
    }

    private boolean hasManager()
    {
        // Reads the flag of the current tab's adapter, with pictures and videos sharing
        // mAlbumAdapter; a null adapter or an unknown index counts as not managing.
        switch (mCurrentIndex)
        {
            case 0:
            case 1:
                if (mAlbumAdapter != null)
                {
                    return mAlbumAdapter.manageMode;
                }
                break;
            case 2:
                if (mAudioAdapter != null)
                {
                    return mAudioAdapter.manageMode;
                }
                break;
            case 3:
                if (mDocAdapter != null)
                {
                    return mDocAdapter.manageMode;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void cancelManager()
    {
        // Leaves manage mode only on the adapter of the current tab; the others are left as they
        // are.
        switch (mCurrentIndex)
        {
            case 0:
            case 1:
                cancelPicVideoManager();
                break;
            case 2:
                cancelAudioManager();
                break;
            case 3:
                cancelDocManager();
                break;
            default:
                break;
        }
    }

    private void cancelPicVideoManager()
    {
        // Resets the icon, the bar, the select button and mSelList, then clears the folder flags
        // and every item flag so the next manage session starts with nothing selected.
        mDataBinding.ivManager.setSelected(false);
        mAlbumAdapter.manageMode = false;
        mAlbumAdapter.notifyDataSetChanged();
        mDataBinding.llManager.setVisibility(View.GONE);
        mClickAll = true;
        mDataBinding.tvSelect.setSelected(false);
        mSelList.clear();
        if (!CollectionUtils.isEmpty(mAlbumAdapter.getData()))
        {
            for (MyImgAndVideoBean bean : mAlbumAdapter.getData())
            {
                bean.setSelect(false);
                for (MediaItem selectBean : bean.getList())
                {
                    selectBean.selected = false;
                }
            }
        }
        mAlbumAdapter.notifyDataSetChanged();
    }

    private void cancelAudioManager()
    {
        // Same reset as the album version, for the flat audio list where each FileBean has a
        // single flag.
        mDataBinding.ivManager.setSelected(false);
        mAudioAdapter.manageMode = false;
        mAudioAdapter.notifyDataSetChanged();
        mDataBinding.llManager.setVisibility(View.GONE);
        mClickAll = true;
        mDataBinding.tvSelect.setSelected(false);
        mSelList.clear();
        if (!CollectionUtils.isEmpty(mAudioAdapter.getData()))
        {
            for (FileBean bean : mAudioAdapter.getData())
            {
                bean.setSelected(false);
            }
        }
        mAudioAdapter.notifyDataSetChanged();
    }

    private void cancelDocManager()
    {
        // Same reset as the album version, for the flat document list.
        mDataBinding.ivManager.setSelected(false);
        mDocAdapter.manageMode = false;
        mDocAdapter.notifyDataSetChanged();
        mDataBinding.llManager.setVisibility(View.GONE);
        mClickAll = true;
        mDataBinding.tvSelect.setSelected(false);
        mSelList.clear();
        if (!CollectionUtils.isEmpty(mDocAdapter.getData()))
        {
            for (FileBean bean : mDocAdapter.getData())
            {
                bean.setSelected(false);
            }
        }
        mDocAdapter.notifyDataSetChanged();
    }

    private void clickManager()
    {
        // Enters manage mode on the current tab's adapter; unknown indices do nothing.
        switch (mCurrentIndex)
        {
            case 0:
            case 1:
                clickPicVideoManager();
                break;
            case 2:
                clickAudioManager();
                break;
            case 3:
                clickDocManager();
                break;
            default:
                break;
        }
    }

    private void clickPicVideoManager()
    {
        // Manage mode is only entered when there is something to select; otherwise the icon and
        // the bar stay unchanged and a toast is shown.
        if (!CollectionUtils.isEmpty(mAlbumAdapter.getData()))
        {
            mDataBinding.ivManager.setSelected(true);
            mAlbumAdapter.manageMode = true;
            mAlbumAdapter.notifyDataSetChanged();
            mDataBinding.llManager.setVisibility(View.VISIBLE);
        }
        else
        {
            ToastUtils.showShort(R.string.no_file_to_manage);
        }
    }

    private void clickAudioManager()
    {
        if (!CollectionUtils.isEmpty(mAudioAdapter.getData()))
        {
            mDataBinding.ivManager.setSelected(true);
            mAudioAdapter.manageMode = true;
            mAudioAdapter.notifyDataSetChanged();
            mDataBinding.llManager.setVisibility(View.VISIBLE);
        }
        else
        {
            ToastUtils.showShort(R.string.no_file_to_manage);
        }
    }

    private void clickDocManager()
    {
        if (!CollectionUtils.isEmpty(mDocAdapter.getData()))
        {
            mDataBinding.ivManager.setSelected(true);
            mDocAdapter.manageMode = true;
            mDocAdapter.notifyDataSetChanged();
            mDataBinding.llManager.setVisibility(View.VISIBLE);
        }
        else
        {
            ToastUtils.showShort(R.string.no_file_to_manage);
        }
    }

    /** The list of the current tab */
    private BaseQuickAdapter<?, ?> shownAdapter()
    {
        // Index 2 maps to audio, 3 to documents, and anything else, including 0 and 1, to the
        // album adapter.
        return mCurrentIndex == 2 ? mAudioAdapter : mCurrentIndex == 3 ? mDocAdapter : mAlbumAdapter;
    }

    private void selectAll()
    {
        BaseQuickAdapter<?, ?> adapter = shownAdapter();
        // Checks for data on the shown adapter, then mClickAll picks the direction. Example: with
        // mClickAll true the first tap selects all and sets it false, so the next tap clears
        // everything again.
        if (!CollectionUtils.isEmpty(adapter.getData()))
        {
            if (mClickAll)
            {
                selectAllFile();
            }
            else
            {
                unSelectAllFile();
            }
            // One refresh here covers whichever helper ran, since they only change flags and
            // mSelList.
            adapter.notifyDataSetChanged();
        }
        else
        {
            ToastUtils.showShort(getString(R.string.no_file));
        }
    }

    private void selectAllFile()
    {
        switch (mCurrentIndex)
        {
            case 0:
            case 1:
                picVideoSelectAll();
                break;
            case 2:
                audioSelectAll();
                break;
            case 3:
                docSelectAll();
                break;
            default:
                break;
        }
    }

    private void unSelectAllFile()
    {
        switch (mCurrentIndex)
        {
            case 0:
            case 1:
                picVideoUnSelectAll();
                break;
            case 2:
                audioUnSelectAll();
                break;
            case 3:
                docUnSelectAll();
                break;
            default:
                break;
        }
    }

    private void picVideoSelectAll()
    {
        mClickAll = false;
        // Clearing first stops paths that were already selected from being added twice during the
        // rebuild.
        mSelList.clear();
        mDataBinding.tvSelect.setSelected(true);
        for (MyImgAndVideoBean bean : mAlbumAdapter.getData())
        {
            bean.setSelect(true);
            for (MediaItem selectBean : bean.getList())
            {
                selectBean.selected = true;
                mSelList.add(selectBean.path);
            }
        }
    }

    private void audioSelectAll()
    {
        // Marks every audio item and collects every path, flipping the button to unselect-all.
        mClickAll = false;
        mSelList.clear();
        mDataBinding.tvSelect.setSelected(true);
        for (FileBean bean : mAudioAdapter.getData())
        {
            bean.setSelected(true);
            mSelList.add(bean.getFilePath());
        }
    }

    private void docSelectAll()
    {
        // Marks every document item and collects every path, flipping the button to unselect-all.
        mClickAll = false;
        mSelList.clear();
        mDataBinding.tvSelect.setSelected(true);
        for (FileBean bean : mDocAdapter.getData())
        {
            bean.setSelected(true);
            mSelList.add(bean.getFilePath());
        }
    }

    private void picVideoUnSelectAll()
    {
        // Clears both the folder flags and each item flag, so a later folder tap starts from an
        // unselected state.
        mSelList.clear();
        mClickAll = true;
        mDataBinding.tvSelect.setSelected(false);
        for (MyImgAndVideoBean bean : mAlbumAdapter.getData())
        {
            bean.setSelect(false);
            for (MediaItem selectBean : bean.getList())
            {
                selectBean.selected = false;
            }
        }
    }

    private void audioUnSelectAll()
    {
        // Clears the audio flags and mSelList and returns the button to select-all mode.
        mSelList.clear();
        mClickAll = true;
        mDataBinding.tvSelect.setSelected(false);
        for (FileBean bean : mAudioAdapter.getData())
        {
            bean.setSelected(false);
        }
    }

    private void docUnSelectAll()
    {
        // Clears the document flags and mSelList and returns the button to select-all mode.
        mSelList.clear();
        mClickAll = true;
        mDataBinding.tvSelect.setSelected(false);
        for (FileBean bean : mDocAdapter.getData())
        {
            bean.setSelected(false);
        }
    }

    // Syncs the select-all button with the file items of the current tab
    private void hasSelectAllFile()
    {
        // Any index other than 2 reads the document list, which fits because only the audio and
        // document branches call this.
        List<FileBean> fileList = mCurrentIndex == 2 ? mAudioAdapter.getData() : mDocAdapter.getData();
        // An empty list would leave hasNoSelect false and set unselect-all mode, but the callers
        // run just after an item tap, so the list holds at least that item.
        boolean hasNoSelect = false;
        for (FileBean bean : fileList)
        {
            if (!bean.isSelected())
            {
                hasNoSelect = true;
            }
        }
        if (hasNoSelect)
        {
            mClickAll = true;
            mDataBinding.tvSelect.setSelected(false);
        }
        else
        {
            mClickAll = false;
            mDataBinding.tvSelect.setSelected(true);
        }
    }

    private void shareFile()
    {
        // Chooses by the tab adapter's selectedPosition, which the tab click sets to the same
        // value as mCurrentIndex.
        switch (mFolderTabAdapter.selectedPosition)
        {
            case 0:
                shareImgFiles();
                break;
            case 1:
            case 2:
            case 3:
                shareVideoAudioDocFile();
                break;
            default:
                break;
        }
    }

    private void shareVideoAudioDocFile()
    {
        // Exactly one path is shared; with more than one a toast asks for a single file. Example:
        // two selected audio files give the toast and share nothing.
        if (!CollectionUtils.isEmpty(mSelList) && mSelList.size() <= 1)
        {
            IntentUtil.shareFile(mContext, mSelList.get(0));
        }
        else if (mSelList.size() > 1)
        {
            ToastUtils.showShort(R.string.share_one_file);
        }
    }

    private void shareImgFiles()
    {
        // From 1 to 20 image paths are shared together in one intent; 21 or more only show the
        // share_img_max toast.
        if (!CollectionUtils.isEmpty(mSelList) && mSelList.size() <= 20)
        {
            IntentUtil.shareImagesPath(mContext, mSelList);
        }
        else if (mSelList.size() > 20)
        {
            ToastUtils.showShort(R.string.share_img_max);
        }
    }

    private void enterPic()
    {
        // Pictures and videos request the same permission string, audio its own, each with its own
        // explanation text. Documents request manage-external-storage instead.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.privacy_pic_permission_tip))
                .callback(new PicManagerPermissionCallback(this)).request();
    }

    private void enterVideo()
    {
        // Requests the same permission as enterPic but shows the video explanation and hands the
        // result to the video callback.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.privacy_video_permission_tip))
                .callback(new VideoManagerPermissionCallback(this)).request();
    }

    private void enterAudio()
    {
        // Audio uses its own permission string with its own explanation and callback.
        StkPermissionHelper.permission("stark.permission.ACCESS_AUDIO").reqPermissionDesc(getString(R.string.privacy_audio_permission_tip))
                .callback(new AudioManagerPermissionCallback(this)).request();
    }

    private void enterDoc()
    {
        // Documents go through the manage-external-storage request, with the document callback
        // handling the result.
        StkPermissionHelper.reqManageExternalStoragePermission().reqPermissionDesc(getString(R.string.privacy_doc_permission_tip))
                .callback(new DocManagerPermissionCallback(this)).request();
    }

    // Accessors used by the callbacks that live outside this class
    public static AlbumAdapter getAlbumAdapter(PrivacyRoomActivity activity)
    {
        return activity.mAlbumAdapter;
    }

    public static PrivacyAudioAdapter getAudioAdapter(PrivacyRoomActivity activity)
    {
        return activity.mAudioAdapter;
    }

    public static PrivacyDocAdapter getDocAdapter(PrivacyRoomActivity activity)
    {
        return activity.mDocAdapter;
    }

    public static List<String> getSelList(PrivacyRoomActivity activity)
    {
        // Returns the field itself, so a callback that changes this list changes the activity's
        // selection.
        return activity.mSelList;
    }

    public static void setClickAll(PrivacyRoomActivity activity, boolean mClickAll)
    {
        // Lets a callback set the select-button direction; tvSelect's selected state is not
        // touched here.
        activity.mClickAll = mClickAll;
    }

    public static void doDeleteSelFiles(PrivacyRoomActivity activity)
    {
        // Runs the same delete, cancel and reload sequence as confirming the delete dialog.
        activity.deleteSelFiles();
    }

    public static void doEnterAudio(PrivacyRoomActivity activity)
    {
        // These static entry points run the private permission requests from outside the class,
        // each ending in its own type's callback.
        activity.enterAudio();
    }

    public static void doEnterDoc(PrivacyRoomActivity activity)
    {
        activity.enterDoc();
    }

    public static void doEnterPic(PrivacyRoomActivity activity)
    {
        activity.enterPic();
    }

    public static void doEnterVideo(PrivacyRoomActivity activity)
    {
        activity.enterVideo();
    }
}
