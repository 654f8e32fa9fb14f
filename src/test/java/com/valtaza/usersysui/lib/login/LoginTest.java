/*
 * Robolectric tests that walk the real login screens, from the Mine tab into the user center and
 * on to the login page. They drive phone-and-code login, a wrong code and WeChat login for a new
 * account against AppServer, which hands out the verify codes. SignIn supplies taps, the next
 * started activity, toasts and polling waits. UserModule and the userInfoLib preferences show what
 * was kept.
 */
package com.valtaza.usersysui.lib.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersys.lib.user.bean.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServer;
import flc.ast.HomeActivity;
import flc.ast.Launcher;
import flc.ast.SignIn;
import yzmy.sjdy.nuom.R;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    /** Mine tab → user row → user center (logged out) → its login button. */
    private Activity[] openLogin() throws Exception {
        HomeActivity home = Launcher.start();
        SignIn.tap(home.findViewById(R.id.ivMine));
        SignIn.tap(home.findViewById(R.id.llUser));
        Activity center = SignIn.next();
        assertEquals(ctx.getString(R.string.usu_not_login), SignIn.text(center, R.id.tvVipInfo));
        SignIn.tap(center.findViewById(R.id.loginView));
        // Both screens are returned because the center must show the new user after the login
        // screen closes.
        return new Activity[]{center, SignIn.next()};
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static void getCode(Activity login, String phone) {
        type(login, R.id.etPhone, phone);
        SignIn.tap(login.findViewById(R.id.tvGetCode));
        // Polls until AppServer has issued a code for the phone, so that callers can read it and
        // type it.
        SignIn.await(() -> AppServer.code(phone) != null);
    }

    @Test
    public void phoneAndCodeLoginKeepsTheUserAndClosesTheScreen() throws Exception {
        Activity[] screens = openLogin();
        Activity center = screens[0], login = screens[1];
        SignIn.tap(login.findViewById(R.id.phoneLoginView));

        // A ten-digit number is refused with the right-phone tip.
        type(login, R.id.etPhone, "2380000001");
        SignIn.tap(login.findViewById(R.id.tvGetCode));
        assertEquals(ctx.getString(R.string.usu_input_right_phone_tip), SignIn.toast());

        String phone = "13800000011";
        getCode(login, phone);
        TextView getCode = login.findViewById(R.id.tvGetCode);
        SignIn.await(() -> !getCode.isEnabled());
        // Right after the request the button shows 59 seconds left; idling the main looper for 60
        // s ends the countdown and enables the button again.
        assertEquals(ctx.getString(R.string.usu_get_again_fmt, "59"), getCode.getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60));
        assertTrue(getCode.isEnabled());

        // The action button stays disabled until a code is typed.
        assertFalse(login.findViewById(R.id.doActionView).isEnabled());
        type(login, R.id.etCode, AppServer.code(phone));
        assertTrue(login.findViewById(R.id.doActionView).isEnabled());
        SignIn.tap(login.findViewById(R.id.doActionView));
        // With the privacy box unticked the login is refused and no user is kept.
        assertEquals(ctx.getString(R.string.usu_agree_privacy_first), SignIn.toast());
        assertNull(UserModule.userApi().getUser());

        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);
        SignIn.tap(login.findViewById(R.id.doActionView));
        SignIn.await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        User kept = UserModule.userApi().getUser();
        assertEquals(phone, kept.phone);
        // The token must appear in the userInfo entry of the userInfoLib preferences, so the login
        // is persisted.
        assertTrue(SPUtils.getInstance("userInfoLib").getString("userInfo").contains(kept.getToken()));
        // The center masks the middle four digits, so 13800000011 shows as 138****0011.
        SignIn.await(() -> SignIn.text(center, R.id.tvPhone).equals("138****0011"));
        assertEquals(String.valueOf(kept.getId()), SignIn.text(center, R.id.tvUserId));
        // A new account is not VIP, so the center shows the not-opened text.
        assertEquals(ctx.getString(R.string.usu_not_opened), SignIn.text(center, R.id.tvVipInfo));
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        Activity login = openLogin()[1];
        SignIn.tap(login.findViewById(R.id.phoneLoginView));
        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);
        String phone = "13800000012";
        getCode(login, phone);
        String right = AppServer.code(phone);
        // Picks whichever of two codes differs from the issued one, so the typed code is always
        // wrong.
        type(login, R.id.etCode, right.equals("1234") ? "4321" : "1234");
        SignIn.tap(login.findViewById(R.id.doActionView));
        SignIn.await(() -> SignIn.toast() != null);
        // A refused code leaves the screen open, so the right code can be retried on it.
        assertFalse(login.isFinishing());
        assertNull(UserModule.userApi().getUser());

        type(login, R.id.etCode, right);
        SignIn.tap(login.findViewById(R.id.doActionView));
        SignIn.await(login::isFinishing);
        assertEquals(phone, UserModule.userApi().getUser().phone);
    }

    @Test
    public void wechatLoginOfANewAccountBindsAPhone() throws Exception {
        Activity login = openLogin()[1];
        SignIn.tap(login.findViewById(R.id.wechatLoginView));
        // WeChat login also requires the privacy box to be ticked first.
        assertEquals(ctx.getString(R.string.usu_agree_privacy_first), SignIn.toast());
        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);
        SignIn.tap(login.findViewById(R.id.wechatLoginView));

        String phone = "13800000013";
        // A new WeChat account must bind a phone, which is done with a code on the same screen.
        getCode(login, phone);
        type(login, R.id.etCode, AppServer.code(phone));
        SignIn.tap(login.findViewById(R.id.doActionView));
        SignIn.await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        User user = UserModule.userApi().getUser();
        assertEquals(phone, user.phone);
        // The new account gets a nickname that begins with wechat_.
        assertTrue(user.getNickname().startsWith("wechat_"));
    }
}
