/*
 * Robolectric tests of the pay gate in UserSysEventProxy, where each call either runs the callback
 * or starts LoginActivity or VipCenterActivity, as SignIn.started reports. The tests move one user
 * from logged out to logged in to VIP against AppServer and count callback runs in passed. The
 * last test shows that an app start refreshes the kept user and drops it when its token has gone
 * stale.
 */
package com.valtaza.usersysui.lib.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersysui.lib.login.LoginActivity;
import com.valtaza.usersysui.lib.vip.VipCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

import appserver.AppServer;
import flc.ast.HomeActivity;
import flc.ast.Launcher;
import flc.ast.SignIn;
import stark.common.basic.event.usersys.UserSysEventProxy;

@RunWith(RobolectricTestRunner.class)
public class PayGateTest {

    private final UserSysEventProxy gate = UserSysEventProxy.getInstance();
    /**
     * JUnit makes a new instance for each test method, so passed starts at 0 in every test.
     */
    private int passed;

    @Test
    public void payEventAsksForLoginThenVip() {
        HomeActivity home = Launcher.start();
        gate.payEvent(home, ok -> passed++);
        assertEquals(LoginActivity.class.getName(), SignIn.started());
        SignIn.login("13800000041");
        gate.payEvent(home, ok -> passed++);
        assertEquals(VipCenterActivity.class.getName(), SignIn.started());
        // Neither gated call ran the callback, so passed is still 0.
        assertEquals(0, passed);
        SignIn.vip("13800000041");
        // A false result would add 100, so ending at 1 proves that the callback got true.
        gate.payEvent(home, ok -> passed += ok ? 1 : 100);
        assertEquals(1, passed);
        // A call by a VIP user starts no screen, so started is null.
        assertNull(SignIn.started());
    }

    @Test
    public void freeUsesCountOnlyAfterLogin() {
        HomeActivity home = Launcher.start();
        gate.payEventWithFreeNumOfTimes(home, "transfer", 2, ok -> passed++);
        assertEquals(LoginActivity.class.getName(), SignIn.started());
        SignIn.login("13800000042");
        // Three calls against two free uses: the first two run the callback and the third opens
        // VipCenterActivity.
        for (int i = 0; i < 3; i++) gate.payEventWithFreeNumOfTimes(home, "transfer", 2, ok -> passed++);
        assertEquals(2, passed);
        assertEquals(VipCenterActivity.class.getName(), SignIn.started());
        // Free uses are counted per key, so a new key has its own two uses and passed reaches 3.
        gate.payEventWithFreeNumOfTimes(home, "printPrint", 2, ok -> passed++);
        assertEquals(3, passed);
    }

    @Test
    public void startRefreshesTheUserAndDropsAStaleToken() throws Exception {
        Launcher.start();
        String phone = "13800000043";
        SignIn.login(phone);
        AppServer.makeVip(phone);
        Launcher.start();
        // Starting the app again refreshes the user from the server, so isVip turns true without a
        // new login.
        SignIn.await(gate::isVip);

        // the same user logs in on another phone: the token kept here goes stale
        post("user/getVerifyCode", "phone=" + phone);
        post("user/registerLoginByCode", "phone=" + phone + "&code=" + AppServer.code(phone));
        Launcher.start();
        // The next start's refresh fails on the stale token and the kept user is dropped.
        SignIn.await(() -> UserModule.userApi().getUser() == null);
    }

    private static void post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppServer.start() + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes());
        // Opening the input stream sends the request and waits for the reply.
        c.getInputStream().close();
    }
}
