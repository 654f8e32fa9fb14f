/*
 * Robolectric tests of the user center in native graphics mode, so bitmaps really decode and
 * pixels can be read. One test edits the nickname, uploads a cropped avatar, changes the phone and
 * opens the contact dialog; the other logs out and then deletes the account. Both log in through
 * SignIn and read codes from AppServer, and post sends raw form requests to the same server to
 * sign in as a second phone.
 */
package com.valtaza.usersysui.lib.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersys.lib.user.bean.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import appserver.AppServer;
import stark.common.basic.base.GeneralEvtDialog;
import flc.ast.Device;
import flc.ast.HomeActivity;
import flc.ast.Launcher;
import flc.ast.SignIn;
import yzmy.sjdy.nuom.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserCenterTest {

    /**
     * Logs in before opening the center, so the center starts logged in.
     */
    private Activity openCenter(String phone) throws Exception {
        HomeActivity home = Launcher.start();
        SignIn.login(phone);
        SignIn.tap(home.findViewById(R.id.ivMine));
        SignIn.tap(home.findViewById(R.id.llUser));
        return SignIn.next();
    }

    private static void code(Activity a, String phone) {
        SignIn.tap(a.findViewById(R.id.tvGetCode));
        // Polls until AppServer has issued a code for the phone, then types that code into the
        // screen's code field.
        SignIn.await(() -> AppServer.code(phone) != null);
        ((EditText) a.findViewById(R.id.etCode)).setText(AppServer.code(phone));
    }

    private static void post(String path, String form) throws Exception {
        // The server address comes from the stark.appserver.url system property.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("stark.appserver.url") + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes());
        // Reading the whole reply makes the request complete before the test goes on.
        c.getInputStream().readAllBytes();
    }

    @Test
    public void nicknameAvatarPhoneAndContact() throws Exception {
        Activity center = openCenter("13800000021");
        int id = UserModule.userApi().getUid();
        assertEquals(String.valueOf(id), SignIn.text(center, R.id.tvUserId));

        SignIn.tap(center.findViewById(R.id.nickNameContainer));
        Dialog nick = ShadowDialog.getLatestDialog();
        ((EditText) nick.findViewById(R.id.etNickname)).setText("Pat");
        SignIn.tap(nick.findViewById(R.id.tvConfirm));
        // The test polls because the new nickname appears only after the update returns.
        SignIn.await(() -> SignIn.text(center, R.id.tvNickName).equals("Pat"));

        // A 40 x 30 solid red JPEG serves as the picked photo.
        File pic = Device.image(new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.jpg"), 40, 30, Color.RED);
        SignIn.tap(center.findViewById(R.id.ivHead));
        SignIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvPickPhoto));
        Intent pick = shadowOf(center).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Feeds the pick result back to the center with the file's URI as data.
        shadowOf(center).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pic)));
        Activity crop = SignIn.next();
        // The crop screen's bar is the second child of the content view's first child, and the
        // bar's second child confirms the crop.
        ViewGroup bar = (ViewGroup) ((ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        SignIn.tap(bar.getChildAt(1));
        // The crop result is handed back to the center by hand, with the crop's result code and no
        // data.
        shadowOf(center).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), null);
        SignIn.await(() -> !UserModule.userApi().getUser().head_url.isEmpty());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.usu_update_success), SignIn.toast());
        byte[] stored;
        try (InputStream in = new URL(UserModule.userApi().getUser().head_url).openStream()) {
            stored = in.readAllBytes();
        }
        Bitmap head = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        // The stored head is 300 px wide, unlike the 40 px source, and its middle pixel at 150,150
        // must stay red within a JPEG margin of 240 for red and 16 for green.
        assertEquals(300, head.getWidth());
        int pixel = head.getPixel(150, 150);
        assertTrue(Color.red(pixel) > 240 && Color.green(pixel) < 16);

        ImageView shown = center.findViewById(R.id.ivHead);
        // Checks by its middle pixel that the center's own avatar view shows the red picture.
        java.util.function.BooleanSupplier redHead = () -> {
            if (!(shown.getDrawable() instanceof BitmapDrawable)) return false;
            Bitmap b = ((BitmapDrawable) shown.getDrawable()).getBitmap();
            int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
            return Color.red(c) > 240 && Color.green(c) < 16;
        };
        SignIn.await(redHead);
        assertTrue(redHead.getAsBoolean());
        SignIn.tap(center.findViewById(R.id.phoneContainer));
        ((EditText) center.findViewById(R.id.etPhone)).setText("13900000021");
        code(center, "13900000021");
        SignIn.tap(center.findViewById(R.id.doActionView));
        SignIn.await(() -> center.findViewById(R.id.tvPhone) != null);
        // The phone changes while the user id stays the same.
        assertEquals("139****0021", SignIn.text(center, R.id.tvPhone));
        assertEquals(id, UserModule.userApi().getUid());

        SignIn.tap(center.findViewById(R.id.contactUs));
        // Waits until the latest dialog is a GeneralEvtDialog, then reads its message through the
        // AlertDialog shadow.
        SignIn.await(() -> ShadowDialog.getLatestDialog() instanceof GeneralEvtDialog);
        String content = shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
        assertTrue(content, content.startsWith("QQ：") && content.contains("微信："));
    }

    @Test
    public void logoutThenDeleteAccount() throws Exception {
        Activity center = openCenter("13800000022");
        SignIn.tap(center.findViewById(R.id.logoutView));
        // SignIn.confirm accepts the logout prompt.
        SignIn.confirm();
        SignIn.await(() -> SignIn.text(center, R.id.tvVipInfo).equals(center.getString(R.string.usu_not_login)));
        assertNull(UserModule.userApi().getUser());

        // Logs in again with the same phone and keeps the id, to compare after deletion.
        int id = SignIn.login("13800000022").getId();
        SignIn.tap(center.findViewById(R.id.moreContainer));
        SignIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvDelAccount));
        Activity del = SignIn.next();
        // The delete screen names the account by its masked phone.
        assertTrue(SignIn.text(del, R.id.tvTip).contains("138****0022"));
        // signed in on another phone meanwhile: the server refuses this one's deletion
        post("user/getVerifyCode", "phone=13800000022");
        post("user/registerLoginByCode", "phone=13800000022&code=" + AppServer.code("13800000022"));
        code(del, "13800000022");
        SignIn.tap(del.findViewById(R.id.doActionView));
        // The server refuses the stale token and the app shows the re-login toast, while the
        // screen stays open and the user is kept.
        SignIn.await(() -> "Please log in again".equals(SignIn.toast()));
        assertFalse(del.isFinishing());
        assertEquals(id, UserModule.userApi().getUid());

        // A fresh login gives a valid token, and the same delete screen then succeeds.
        SignIn.login("13800000022");
        code(del, "13800000022");
        SignIn.tap(del.findViewById(R.id.doActionView));
        SignIn.await(del::isFinishing);
        assertNull(UserModule.userApi().getUser());
        User again = SignIn.login("13800000022");
        // Logging in after deletion creates a new account with a different id.
        assertNotEquals(id, again.getId());
    }
}
