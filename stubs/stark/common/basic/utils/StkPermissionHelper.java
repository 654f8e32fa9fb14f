/*
 * Stand-in for the stark framework's StkPermissionHelper: asks the top activity for runtime
 * permissions (first explaining why, with the given text) and calls the callback's onGranted once
 * all are granted. The pseudo permissions stark.permission.ACCESS_IMAGE_VIDEO / ACCESS_AUDIO stand
 * for the media read permissions of the running Android version; reqManageExternalStoragePermission
 * asks for access to all files (Android 11+) or for the storage permissions.
 */
package stark.common.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * request calls back at once when all is already granted; otherwise it may show the explanation
 * dialog first, then adds a headless ReqFragment that asks in onCreate and, on either result
 * callback, removes itself and rechecks through the builder. The fragment drops its builder
 * reference once done.
 */
public class StkPermissionHelper {

    public static Builder permission(String... permissions) {
        List<String> list = new ArrayList<>();
        for (String p : permissions) {
            if ("stark.permission.ACCESS_IMAGE_VIDEO".equals(p)) {
                if (Build.VERSION.SDK_INT >= 33) {
                    list.add(Manifest.permission.READ_MEDIA_IMAGES);
                    list.add(Manifest.permission.READ_MEDIA_VIDEO);
                } else list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            } else if ("stark.permission.ACCESS_AUDIO".equals(p)) {
                list.add(Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_AUDIO
                        : Manifest.permission.READ_EXTERNAL_STORAGE);
            } else list.add(p);
        }
        return new Builder(list.toArray(new String[0]));
    }

    public static Builder reqManageExternalStoragePermission() {
        return new Builder(Build.VERSION.SDK_INT >= 30 ? null
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    public abstract static class ACallback {
        public abstract void onGranted();
    }

    public static class Builder {
        /** null: the all-files access of Android 11+. */
        private final String[] permissions;
        private String desc;
        private ACallback callback;

        Builder(String[] permissions) {
            this.permissions = permissions;
        }

        public Builder reqPermissionDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder callback(ACallback callback) {
            this.callback = callback;
            return this;
        }

        public void request() {
            if (granted()) {
                if (callback != null) callback.onGranted();
                return;
            }
            Activity top = ActivityUtils.getTopActivity();
            // With no FragmentActivity on top, request returns silently and the callback never
            // runs.
            if (!(top instanceof FragmentActivity)) return;
            FragmentActivity activity = (FragmentActivity) top;
            if (desc == null) {
                ask(activity);
            } else {
                new AlertDialog.Builder(activity).setMessage(desc)
                        .setPositiveButton(android.R.string.ok, (d, w) -> ask(activity))
                        .setNegativeButton(android.R.string.cancel, null).show();
            }
        }

        private void ask(FragmentActivity activity) {
            ReqFragment f = new ReqFragment();
            f.builder = this;
            activity.getSupportFragmentManager().beginTransaction().add(f, "StkPermissionHelper").commitAllowingStateLoss();
        }

        boolean granted() {
            if (permissions == null) return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(Utils.getApp(), p)
                        != PackageManager.PERMISSION_GRANTED) return false;
            }
            return true;
        }

        /**
         * onGranted runs only if everything is granted on recheck; a denial gets no call at all.
         */
        void onResult() {
            if (granted() && callback != null) callback.onGranted();
        }
    }

    /** Headless fragment that makes the request and receives its result. */
    public static class ReqFragment extends Fragment {
        Builder builder;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment recreated by the system has no builder and just removes itself.
            if (builder == null) {
                finish();
            } else if (builder.permissions == null) {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.parse("package:" + requireContext().getPackageName())), 1);
            } else {
                requestPermissions(builder.permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            finish();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            finish();
        }

        private void finish() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (builder != null) builder.onResult();
            builder = null;
        }
    }
}
