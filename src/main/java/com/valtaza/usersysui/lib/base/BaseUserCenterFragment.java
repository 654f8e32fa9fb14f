/*
 * Drives a user-center screen whose views come from a subclass through the abstract getters.
 * initView caches those views and wires their clicks, and the user LiveData observed in initData
 * switches them between the logged-in and logged-out states. The VIP, nickname, phone and head
 * actions first check login and otherwise open the login page. Changing the head runs the picker
 * or the camera, then CropImgActivity, then an upload; the crop result travels through the static
 * CropImgActivity.sRetBmp, and mTakePicUri carries the camera file from onTakePic to
 * onActivityResult. Nickname edits, the contact lookup and the head upload go through UserModule
 * with a progress dialog held until their callback returns.
 */
package com.valtaza.usersysui.lib.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.bumptech.glide.Glide;
import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersys.lib.oss.ObaCallback;
import com.valtaza.usersys.lib.user.bean.CsContact;
import com.valtaza.usersys.lib.user.bean.User;
import com.valtaza.usersysui.lib.event.UsuPageJumper;
import com.valtaza.usersysui.lib.usercenter.UserCenterModifyNickDialog;
import com.valtaza.usersysui.lib.usercenter.UserCenterMoreDialog;
import com.valtaza.usersysui.lib.usercenter.UserSelPicDialog;

import java.io.File;
import java.io.IOException;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.retrofit.INewReqRetCallback;
import stark.common.basic.utils.BitmapUtil;
import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.StringUtil;
import stark.common.basic.utils.ViewUtil;

import yzmy.sjdy.nuom.R;

public abstract class BaseUserCenterFragment<DB extends ViewDataBinding> extends BaseNoModelFragment<DB> {

    /**
     * Views cached by initView so the two updateViewsFor methods can refresh them; each is
     * null-checked at every use there, so a subclass may supply none for any of them.
     */
    private ImageView mIvHead;
    private TextView mTvVipInfo;
    private TextView mTvNickName;
    private TextView mTvUserId;
    private TextView mTvPhone;
    private View mMoreContainer;

    private View mLoginView;
    private View mLogoutContainer;
    /**
     * Request codes told apart in onActivityResult; REQ_CROP_PIC is used by both cropImage and
     * cropImageBySelf.
     */
    public static final int REQ_SEL_PIC = 1;
    public static final int REQ_TAKE_PIC = 2;
    public static final int REQ_CROP_PIC = 3;
    /**
     * Uri of the file the camera writes into; kept in a field because, with EXTRA_OUTPUT set, the
     * photo is found through this Uri rather than through the result Intent when REQ_TAKE_PIC
     * returns.
     */
    private Uri mTakePicUri;

    @Override
    public void initData() {
        // Observed with the fragment as lifecycle owner, so updates arrive only while it is active
        // and stop when it is destroyed; a null user means logged out.
        UserModule.userManager().getUserLiveData().observe(this, user -> {
            if (user == null) {
                updateViewsForNoLogin();
            } else {
                updateViewsForLogin(user);
            }
        });
    }

    @Override
    public void initView() {
        ViewUtil.setViewClickListener(getBackView(), v -> getActivity().onBackPressed());
        ViewUtil.setViewText(getTitleView(), getString(R.string.usu_user_center));

        mIvHead = getHeadView();
        ViewUtil.setViewClickListener(mIvHead, v -> handleClickHead());
        ViewUtil.setViewClickListener(getVipCenterItemContainer(), v -> handleClickVipCenterItemContainer());
        mTvVipInfo = getVipInfoView();

        ViewUtil.setViewClickListener(getNickNameItemContainer(), v -> handleClickNickNameItemContainer());
        mTvNickName = getNickNameView();
        mTvUserId = getUserIdView();

        ViewUtil.setViewClickListener(getPhoneItemContainer(), v -> handleClickPhoneItemContainer());
        mTvPhone = getPhoneView();

        // Contact-us and more are null-checked here, so a subclass can leave them out.
        View contactUsView = getContactUsView();
        if (contactUsView != null) {
            contactUsView.setOnClickListener(v -> handleClickContactUsContainer());
        }

        mMoreContainer = getMoreContainer();
        if (mMoreContainer != null) {
            mMoreContainer.setOnClickListener(v -> handleClickMoreContainer());
        }

        // The login view and logout container are kept for the visibility toggles, while the
        // logout click is set on the separate view from getLogoutView.
        mLoginView = getLoginView();
        ViewUtil.setViewClickListener(mLoginView, v -> handleClickLogin());
        mLogoutContainer = getLogoutContainer();
        ViewUtil.setViewClickListener(getLogoutView(), v -> handleClickLogout());
    }


    // Recreates an empty file for the camera output and returns its Uri
    private Uri createTakePicFileUri() {
        // A fixed path under the app's internal files, so each capture reuses the same file; the
        // parent folder is created on first use.
        String path = PathUtils.getInternalAppFilesPath() + File.separator + "userHead" + File.separator + "head.jpg";
        File f = new File(path);
        if (!f.getParentFile().exists()) {
            f.getParentFile().mkdirs();
        }
        if (f.exists()) {
            f.delete();
        }
        try {
            f.createNewFile();
            return UriUtils.file2Uri(f);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Asks the system crop action for a 1:1 square scaled to 300 by 300 pixels, returning under
     * REQ_CROP_PIC like the built-in crop screen.
     */
    public void cropImage(Uri uri) {
        // 剪裁
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 开启读权限
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", true);
        intent.putExtra("return-data", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        startActivityForResult(intent, REQ_CROP_PIC);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so backing out of the picker, camera or crop
        // leaves the current head unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Picked image: its content Uri comes back in the Intent data and goes straight to the
        // crop screen.
        if (requestCode == REQ_SEL_PIC) {
            Uri imgUri = data.getData();
            if (imgUri != null) {
                cropImageBySelf(imgUri);
            }
        } else if (requestCode == REQ_CROP_PIC) {
            // The crop screen passes its bitmap back through this static field, which
            // cropImageBySelf cleared before launching, so a null here means no crop was produced.
            Bitmap retBmp = CropImgActivity.sRetBmp;
            if (retBmp != null) {
                updateHead(retBmp);
            } else {
                ToastUtils.showShort(R.string.usu_crop_img_failure);
            }
        } else if (requestCode == REQ_TAKE_PIC) {
            // Camera result: the photo sits in the file behind mTakePicUri, so that Uri is what
            // gets cropped.
            if (mTakePicUri != null) {
                cropImageBySelf(mTakePicUri);
            }
        }
    }

    /**
     * Recycling and clearing the old static bitmap first releases an earlier crop's memory and
     * stops it from being taken as this crop's result; the source Uri goes over through the static
     * sImgUri, not the Intent.
     */
    private void cropImageBySelf(Uri imgUri) {
        BitmapUtil.recycle(CropImgActivity.sRetBmp);
        CropImgActivity.sRetBmp = null;
        CropImgActivity.sImgUri = imgUri;
        startActivityForResult(new Intent(getContext(), CropImgActivity.class), REQ_CROP_PIC);
    }

    public void handleClickVipCenterItemContainer() {
        // Like the nickname, phone and head handlers, this sends a logged-out user to the login
        // page instead of the target.
        if (!UserModule.userManager().isLogin()) {
            goLogin();
            return;
        }
        UsuPageJumper.goVip(this, null);
    }

    public void handleClickNickNameItemContainer() {
        if (!UserModule.userManager().isLogin()) {
            goLogin();
            return;
        }
        UserCenterModifyNickDialog dlg = new UserCenterModifyNickDialog(getContext());
        // The dialog only collects the name; saving it goes through updateNickName.
        dlg.setListener(newNickName -> updateNickName(newNickName));
        dlg.show();
    }

    public void handleClickPhoneItemContainer() {
        if (!UserModule.userManager().isLogin()) {
            goLogin();
            return;
        }
        // The modify-phone fragment replaces this one in the activity's container and is added to
        // the back stack, so going back returns here.
        goFragment(getModifyPhoneFragment());
    }

    public void handleClickContactUsContainer() {
        showDialog(getString(R.string.loading));
        UserModule.userApi().getCsContact(this, new INewReqRetCallback<CsContact>() {
            @Override
            public void onResult(int responseCode, String responseMsg, @Nullable CsContact rspObj) {
                // The loading dialog is dismissed before either branch runs.
                dismissDialog();
                // A null body means the lookup failed, so the server message is shown instead.
                if (rspObj == null) {
                    ToastUtils.showShort(responseMsg);
                } else {
                    // An info dialog with only a confirm button; its text is built by
                    // getContactUsContent.
                    new GeneralEvtDialog.Builder(getActivity())
                            .title(getString(R.string.usu_contact_us))
                            .content(getContactUsContent(rspObj))
                            .noLeftBtn(true)
                            .rightBtnText(getString(R.string.i_known))
                            .build()
                            .show();
                }
            }
        });
    }

    public void handleClickHead() {
        if (!UserModule.userManager().isLogin()) {
            goLogin();
            return;
        }
        UserSelPicDialog userSelPicDialog = new UserSelPicDialog(getContext());
        // The dialog only offers the two sources; the listener forwards to the public onSelPic and
        // onTakePic, which a subclass can override.
        userSelPicDialog.setListener(new UserSelPicDialog.SelPicListener() {
            @Override
            public void onSelPic() {
                BaseUserCenterFragment.this.onSelPic();
            }

            @Override
            public void onTakePic() {
                BaseUserCenterFragment.this.onTakePic();
            }
        });
        userSelPicDialog.show();
    }

    public void onSelPic() {
        Intent picIntent = new Intent(Intent.ACTION_PICK);
        // Picks from the shared image store; the chosen Uri returns under REQ_SEL_PIC.
        picIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(picIntent, REQ_SEL_PIC);
    }

    public void onTakePic() {
        // The camera intent is built and started only from onGranted, after the CAMERA permission
        // is given.
        StkPermissionHelper.permission(Manifest.permission.CAMERA)
                .reqPermissionDesc(getString(R.string.usu_req_camera_permission_tip))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        Intent takePicIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // Lets the camera app write into the Uri created below, and a fresh empty
                        // file is made for every capture.
                        takePicIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        mTakePicUri = createTakePicFileUri();
                        takePicIntent.putExtra(MediaStore.EXTRA_OUTPUT, mTakePicUri);
                        startActivityForResult(takePicIntent, REQ_TAKE_PIC);
                    }
                }).request();
    }

    public void updateNickName(String newNickName) {
        showDialog(getString(R.string.handling));
        // Edits a copy, so the cached user keeps the old nickname until the server accepts the
        // change.
        User user = UserModule.userManager().getUser().copy();
        user.nickname = newNickName;
        UserModule.userApi().updateUserInfo(this, user, new INewReqRetCallback<Boolean>() {
            @Override
            public void onResult(int responseCode, String responseMsg, @Nullable Boolean rspObj) {
                dismissDialog();
                // Both a null and a false response count as failure.
                if (rspObj == null || !rspObj) {
                    ToastUtils.showShort(responseMsg);
                } else {
                    // Refetches the profile with no callback; the nickname on screen changes only
                    // through the user observed in initData.
                    UserModule.userApi().getUserInfo(BaseUserCenterFragment.this, null);
                }
            }
        });
    }

    public void handleClickMoreContainer() {
        new UserCenterMoreDialog(getContext()).show();
    }

    public void handleClickLogout() {
        // The title is empty, and the logout call runs only when the user confirms; this method
        // changes no views itself.
        DialogUtil.asConfirm(getContext(), "", getString(R.string.usu_sure_logout),
                () -> UserModule.userApi().logout());
    }

    /**
     * Uploads the cropped bitmap. On success only a toast is shown, and mIvHead is redrawn from
     * user.head_url in updateViewsForLogin.
     */
    private void updateHead(@NonNull Bitmap headBitmap) {
        showDialog(getString(R.string.handling));
        UserModule.userOssClient().asyncUploadUserHead(headBitmap, new ObaCallback() {
            @Override
            public void onFail() {
                dismissDialog();
                ToastUtils.showShort(R.string.usu_update_failure);
            }

            @Override
            public void onSuccess(String url) {
                dismissDialog();
                ToastUtils.showShort(R.string.usu_update_success);
            }
        });
    }

    public abstract View getBackView();

    public abstract TextView getTitleView();

    public abstract ImageView getHeadView();

    public abstract View getVipCenterItemContainer();

    public abstract TextView getVipInfoView();

    public abstract View getNickNameItemContainer();

    public abstract TextView getNickNameView();

    public abstract TextView getUserIdView();

    public abstract View getPhoneItemContainer();

    public abstract TextView getPhoneView();

    public abstract View getContactUsView();

    public abstract View getMoreContainer();

    public abstract View getLoginView();

    /**
     * The fragment that handleClickPhoneItemContainer opens through goFragment.
     */
    public abstract BaseModifyPhoneFragment getModifyPhoneFragment();

    public abstract View getLogoutContainer();

    public abstract View getLogoutView();

    /**
     * Each non-empty channel adds "label：value " and trim drops the last space; for example qq
     * "12345" with empty wechat and email gives "QQ：12345". With all three empty, an empty string
     * goes into the format.
     */
    private String getContactUsContent(@NonNull CsContact csContact) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(csContact.qq)) {
            sb.append("QQ：").append(csContact.qq).append(" ");
        }
        if (!TextUtils.isEmpty(csContact.wechat)) {
            sb.append(getString(R.string.usu_wechat) + "：" + csContact.wechat + " ");
        }
        if (!TextUtils.isEmpty(csContact.email)) {
            sb.append(getString(R.string.usu_email) + "：" + csContact.email + " ");
        }
        return getString(R.string.usu_contact_us_content_fmt, sb.toString().trim());
    }

    /**
     * Puts every cached view into the logged-out state: the default head, the not-logged-in text
     * in each field, and the login view shown.
     */
    public void updateViewsForNoLogin() {
        if (mIvHead != null) {
            mIvHead.setImageResource(R.drawable.ic_usu_def_head);
        }

        if (mTvVipInfo != null) {
            mTvVipInfo.setText(R.string.usu_not_login);
        }
        if (mTvNickName != null) {
            mTvNickName.setText(R.string.usu_not_login);
        }
        if (mTvUserId != null) {
            mTvUserId.setText(R.string.usu_not_login);
        }
        if (mTvPhone != null) {
            mTvPhone.setText(R.string.usu_not_login);
        }

        // More becomes GONE and frees its space, while the logout container is only INVISIBLE and
        // keeps its place in the layout.
        if (mMoreContainer != null) {
            mMoreContainer.setVisibility(View.GONE);
        }
        if (mLoginView != null) {
            mLoginView.setVisibility(View.VISIBLE);
        }
        if (mLogoutContainer != null) {
            mLogoutContainer.setVisibility(View.INVISIBLE);
        }
    }

    public void updateViewsForLogin(User user) {
        if (mIvHead != null) {
            // Tied to this fragment's lifecycle; the default head shows while loading and again if
            // the load fails.
            Glide.with(this)
                    .load(user.head_url)
                    .placeholder(R.drawable.ic_usu_def_head)
                    .error(R.drawable.ic_usu_def_head)
                    .into(mIvHead);
        }

        if (mTvVipInfo != null) {
            if (user.isVip()) {
                mTvVipInfo.setText(R.string.usu_vip_opened);
            } else {
                mTvVipInfo.setText(R.string.usu_not_opened);
            }
        }
        if (mTvNickName != null) {
            mTvNickName.setText(user.getNickname());
        }
        if (mTvUserId != null) {
            // Converted to text because an int passed to setText would be taken as a string
            // resource id.
            mTvUserId.setText(String.valueOf(user.getId()));
        }
        if (mTvPhone != null) {
            // The phone number is shown masked by hidePhoneMiddleNum.
            mTvPhone.setText(StringUtil.hidePhoneMiddleNum(user.phone));
        }

        // The reverse of updateViewsForNoLogin: more and logout shown, and the login view hidden
        // but keeping its space.
        if (mMoreContainer != null) {
            mMoreContainer.setVisibility(View.VISIBLE);
        }
        if (mLoginView != null) {
            mLoginView.setVisibility(View.INVISIBLE);
        }
        if (mLogoutContainer != null) {
            mLogoutContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The one place that opens the login page; the login button and every login-gated handler use
     * it.
     */
    public void goLogin() {
        UsuPageJumper.goLogin(this, null);
    }

    public void handleClickLogin() {
        goLogin();
    }

    private void goFragment(Fragment frm) {
        // R.id.fragmentContainer is also the id BaseUsuTypeActivity passes to FragmentUtils.add.
        FragmentUtils.replace(getActivity().getSupportFragmentManager(), frm, R.id.fragmentContainer, true);
    }
}
