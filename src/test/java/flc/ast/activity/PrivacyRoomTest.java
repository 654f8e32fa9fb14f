/*
 * Runs the privacy room the way a user does, starting from the Folder tab's lock. With no password
 * kept, the lock opens the set-password dialog, which saves password, question and answer through
 * SPUtil. With one kept, it opens the digit-entry dialog, whose forgot link opens the modify
 * dialog that checks the answer first. A right password starts PrivacyRoomActivity, whose files
 * live in privacyFolder under the app's internal files path; tests add a picture through
 * PicVideoManagerActivity, then select, share and delete on each tab. Loading runs on the calling
 * thread through the trampoline hook, reset after each test.
 */
package flc.ast.activity;

import static flc.ast.SignIn.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import flc.ast.HomeActivity;
import flc.ast.Launcher;
import flc.ast.R;
import flc.ast.dialog.InputPwdDialog;
import flc.ast.dialog.ModifyPwdDialog;
import flc.ast.dialog.SetPwdDialog;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import stark.common.basic.utils.SPUtil;

/** The privacy room as a user runs it: Folder tab lock, password dialogs, the room's tabs, add and manage. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class PrivacyRoomTest {

    private Application app;
    /**
     * The room's folder on disk, which tests list or fill directly to check what the screens do.
     */
    private File room;

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        room = new File(PathUtils.getInternalAppFilesPath(), "privacyFolder");
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /**
     * Sets the field's text directly; no key events are sent.
     */
    private static void type(Dialog d, int id, String text) {
        ((EditText) d.findViewById(id)).setText(text);
    }

    /**
     * Creates the folder if needed and writes the name as the content, so each file is non-empty.
     */
    private File file(File dir, String name) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(name.getBytes());
        }
        return f;
    }

    private HomeActivity folderTab() {
        HomeActivity home = Launcher.start();
        tap(home.findViewById(R.id.ivFolder));
        return home;
    }

    /**
     * Saves the same three values the set dialog stores, so the lock opens the entry dialog; the
     * question chosen is the one the modify dialog must show later.
     */
    private void keep(String pwd) {
        SPUtil.putString(app, "password", pwd);
        SPUtil.putString(app, "problem", app.getString(R.string.question_2));
        SPUtil.putString(app, "answer", "cat");
    }

    @Test
    public void setPasswordEnterTheRoomAddAPictureAndDeleteIt() throws Exception {
        HomeActivity home = folderTab();
        // No password is kept yet, so the lock opens the set-password dialog.
        tap(home.findViewById(R.id.ivLock));
        Dialog set = ShadowDialog.getLatestDialog();
        assertTrue(set instanceof SetPwdDialog);
        // The shown question is read here so the test can check it is the one saved under
        // "problem".
        String question = ((TextView) set.findViewById(R.id.tvQuestion)).getText().toString();
        type(set, R.id.etPassword, "123456");
        type(set, R.id.etConfirmPassword, "123456");
        type(set, R.id.etAnswer, "cat");
        tap(set.findViewById(R.id.ivConfirm));
        assertFalse(set.isShowing());
        assertEquals(app.getString(R.string.pwd_set_success), toast());
        assertEquals("123456", SPUtil.getString(app, "password", ""));
        assertEquals(question, SPUtil.getString(app, "problem", ""));
        assertEquals("cat", SPUtil.getString(app, "answer", ""));

        // With a password now saved, the same tap opens the entry dialog.
        tap(home.findViewById(R.id.ivLock));
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(input instanceof InputPwdDialog);
        View pwd = input.findViewById(R.id.passWordLayout);
        tap(pwd);
        assertTrue(pwd.hasFocus());
        assertTrue(shadowOf((InputMethodManager) app.getSystemService(InputMethodManager.class)).isSoftInputVisible());
        // "129", one delete and then "3456" leave 123456, the saved password; after idling, the
        // dialog has closed with no confirm tap and the room has been started.
        pwd.onCreateInputConnection(new EditorInfo()).commitText("129", 1);
        pwd.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        pwd.onCreateInputConnection(new EditorInfo()).commitText("3456", 1);
        idle();
        assertFalse(input.isShowing());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PrivacyRoomActivity.class.getName(), next.getComponent().getClassName());

        // Nothing added yet: the folder is missing and the empty view shows.
        ActivityController<PrivacyRoomActivity> rc = Robolectric.buildActivity(PrivacyRoomActivity.class, next).setup();
        PrivacyRoomActivity act = rc.get();
        idle();
        assertEquals(View.VISIBLE, act.mDataBinding.tvNoData.getVisibility());

        // The picture sits on external storage so the picker can list it.
        File picture = file(Environment.getExternalStorageDirectory(), "photo.png");
        tap(act.mDataBinding.ivAdd);
        // The picture choice starts the picker with type false, while the video choice gives true;
        // both set mode true.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvPicture));
        next = shadowOf(act).getNextStartedActivity();
        assertEquals(PicVideoManagerActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("type", true));
        assertTrue(next.getBooleanExtra("mode", false));
        PicVideoManagerActivity picker = Robolectric.buildActivity(PicVideoManagerActivity.class, next).setup().get();
        idle();
        tap(picker.mDataBinding.rvAlbumList.getChildAt(0));
        tap(picker.mDataBinding.tvAdd);
        // Adding finishes the picker and copies the picture into the room; the original stays in
        // place.
        assertTrue(picker.isFinishing());
        assertEquals("[photo.png]", Arrays.toString(room.list()));
        assertTrue(picture.exists());

        // Resuming makes the room reload its folder, so the new file shows.
        rc.pause().resume();
        idle();
        assertEquals(View.GONE, act.mDataBinding.tvNoData.getVisibility());
        assertEquals(1, act.mDataBinding.rvContent.getAdapter().getItemCount());

        // The room's last file deleted: the list is emptied, so nothing is left to manage.
        tap(act.mDataBinding.ivManager);
        // tvSelect selects every file on the tab.
        tap(act.mDataBinding.tvSelect);
        tap(act.mDataBinding.tvDelete);
        confirm();
        assertEquals("[]", Arrays.toString(room.list()));
        assertEquals(0, act.mDataBinding.rvContent.getAdapter().getItemCount());
        tap(act.mDataBinding.ivManager);
        assertEquals(app.getString(R.string.no_file_to_manage), toast());

        tap(act.mDataBinding.ivAdd);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvVideo));
        next = shadowOf(act).getNextStartedActivity();
        assertEquals(PicVideoManagerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("type", false));
        assertTrue(next.getBooleanExtra("mode", false));
    }

    @Test
    public void passwordRules() {
        HomeActivity home = folderTab();
        tap(home.findViewById(R.id.ivLock));
        Dialog set = ShadowDialog.getLatestDialog();
        // The answer is left empty, so saving is refused.
        type(set, R.id.etPassword, "123456");
        type(set, R.id.etConfirmPassword, "123456");
        tap(set.findViewById(R.id.ivConfirm));
        assertEquals(app.getString(R.string.fill_all_tip), toast());
        type(set, R.id.etAnswer, "cat");
        // Mismatched passwords are refused, the dialog stays open and nothing is saved.
        type(set, R.id.etConfirmPassword, "654321");
        tap(set.findViewById(R.id.ivConfirm));
        assertEquals(app.getString(R.string.pwd_not_same), toast());
        assertTrue(set.isShowing());
        assertEquals("", SPUtil.getString(app, "password", ""));
        // This button closes the dialog without saving.
        tap(set.findViewById(R.id.ivChildEdit));
        assertFalse(set.isShowing());

        // A wrong password keeps the dialog and shows the error; typing again brings the tip back.
        keep("123456");
        tap(home.findViewById(R.id.ivLock));
        Dialog input = ShadowDialog.getLatestDialog();
        View pwd = input.findViewById(R.id.passWordLayout);
        TextView tip = input.findViewById(R.id.tvTip);
        // Six wrong digits put up the error tip, keep the dialog open and start nothing.
        pwd.onCreateInputConnection(new EditorInfo()).commitText("111111", 1);
        idle();
        assertTrue(input.isShowing());
        assertEquals(app.getString(R.string.pwd_error), tip.getText().toString());
        assertNull(shadowOf(home).getNextStartedActivity());
        // Deleting a digit puts the length tip back.
        pwd.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals(app.getString(R.string.pwd_length_tip), tip.getText().toString());

        // Forgot: the kept question, the answer check, then a new password twice.
        tap(input.findViewById(R.id.firstText));
        assertFalse(input.isShowing());
        Dialog modify = ShadowDialog.getLatestDialog();
        assertTrue(modify instanceof ModifyPwdDialog);
        assertEquals(app.getString(R.string.question_2), ((TextView) modify.findViewById(R.id.tvQuestion)).getText().toString());
        type(modify, R.id.etAnswer, "dog");
        type(modify, R.id.etPassword, "222222");
        type(modify, R.id.etConfirmPassword, "222222");
        // A wrong answer is refused even though both new passwords match.
        tap(modify.findViewById(R.id.ivConfirm));
        assertEquals(app.getString(R.string.pwd_answer_wrong), toast());
        type(modify, R.id.etAnswer, "cat");
        type(modify, R.id.etConfirmPassword, "333333");
        tap(modify.findViewById(R.id.ivConfirm));
        // With the right answer but mismatched new passwords, the old password stays saved.
        assertEquals(app.getString(R.string.pwd_not_same), toast());
        assertEquals("123456", SPUtil.getString(app, "password", ""));
        type(modify, R.id.etConfirmPassword, "222222");
        // Right answer and matching passwords replace the saved password and close the dialog.
        tap(modify.findViewById(R.id.ivConfirm));
        assertFalse(modify.isShowing());
        assertEquals(app.getString(R.string.pwd_modify_success), toast());
        assertEquals("222222", SPUtil.getString(app, "password", ""));
    }

    /**
     * Builds the room directly, skipping the password, idles so the files load, then taps a tab: 0
     * pictures, 1 videos, 2 audio, 3 documents.
     */
    private PrivacyRoomActivity roomOn(int tab) {
        PrivacyRoomActivity act = Robolectric.buildActivity(PrivacyRoomActivity.class).setup().get();
        idle();
        tap(act.mDataBinding.rvFolderTab.getChildAt(tab));
        return act;
    }

    @Test
    public void manageOnEachTab() throws Exception {
        // The app is started once before files go straight into the room folder; there is no
        // video, so the video tab stays empty.
        Launcher.start();
        file(room, "a.png");
        File mp3 = file(room, "c.mp3");
        File txt = file(room, "d.txt");
        File pdf = file(room, "e.pdf");

        // Videos: none, so the tab shows its empty view and manage is refused.
        PrivacyRoomActivity act = roomOn(1);
        assertEquals(View.VISIBLE, act.mDataBinding.tvNoData.getVisibility());
        tap(act.mDataBinding.ivManager);
        assertEquals(app.getString(R.string.no_file_to_manage), toast());

        // Audio: a tap outside manage mode opens the file; select all picks the audio rows.
        act = roomOn(2);
        RecyclerView list = act.mDataBinding.rvContent;
        tap(list.getChildAt(0));
        // Opening goes through a chooser, whose EXTRA_INTENT carries the ACTION_VIEW.
        Intent open = shadowOf(act).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        tap(act.mDataBinding.ivManager);
        tap(act.mDataBinding.tvSelect);
        assertTrue(act.mDataBinding.tvSelect.isSelected());
        assertTrue(list.getChildAt(0).findViewById(R.id.ivSelect).isSelected());
        tap(act.mDataBinding.tvShare);
        Intent share = shadowOf(act).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());

        // Documents: two rows; sharing both is refused; a cancelled pick leaves nothing behind.
        act = roomOn(3);
        list = act.mDataBinding.rvContent;
        // Both the txt and the pdf are listed as documents.
        assertEquals(2, list.getAdapter().getItemCount());
        tap(act.mDataBinding.ivManager);
        tap(act.mDataBinding.tvSelect);
        tap(act.mDataBinding.tvShare);
        assertEquals(app.getString(R.string.share_one_file), toast());
        // The first tap leaves manage mode and the second enters it again with nothing selected,
        // so only the row tapped next is deleted.
        tap(act.mDataBinding.ivManager);
        tap(act.mDataBinding.ivManager);
        tap(list.getChildAt(0));
        // The name is read from the row because the test does not fix which document comes first.
        String picked = ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString();
        tap(act.mDataBinding.tvDelete);
        confirm();
        assertFalse(new File(room, picked).exists());
        // Only the picked document is removed, and the audio file on another tab stays; ending
        // manage mode hides llManager.
        assertTrue(new File(room, picked.equals("d.txt") ? "e.pdf" : "d.txt").exists());
        assertTrue(mp3.exists());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, act.mDataBinding.llManager.getVisibility());

        // Pictures: delete after confirm with select all empties the tab.
        act = roomOn(0);
        tap(act.mDataBinding.ivManager);
        tap(act.mDataBinding.tvSelect);
        tap(act.mDataBinding.tvDelete);
        confirm();
        assertFalse(new File(room, "a.png").exists());
        assertEquals(View.VISIBLE, act.mDataBinding.tvNoData.getVisibility());
        // Emptying the pictures tab leaves a document file in the room.
        assertTrue(txt.exists() || pdf.exists());
    }
}
