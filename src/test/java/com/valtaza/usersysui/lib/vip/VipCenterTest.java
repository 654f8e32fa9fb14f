/*
 * Robolectric test that reaches the VIP center through a gated job on the home screen: the web
 * screen's button opens VipCenterActivity for a user who is not VIP. It then checks the goods
 * list, the price on the pay button, the privilege rows, the payment-method switch and a pay flow
 * that ends unpaid.
 */
package com.valtaza.usersysui.lib.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Paint;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.usersys.lib.UserModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import flc.ast.HomeActivity;
import flc.ast.Launcher;
import flc.ast.SignIn;
import yzmy.sjdy.nuom.R;

@RunWith(RobolectricTestRunner.class)
public class VipCenterTest {

    @Test
    public void gatedJobOpensGoodsAndPayEndsUnpaid() throws Exception {
        HomeActivity home = Launcher.start();
        SignIn.login("13800000031");
        SignIn.tap(home.findViewById(R.id.ivNetworkPrint));
        Activity web = SignIn.next();
        SignIn.tap(web.findViewById(R.id.button));
        Activity vip = SignIn.next();
        assertTrue(vip instanceof VipCenterActivity);

        RecyclerView goods = vip.findViewById(R.id.rvGoods);
        // The goods load asynchronously, so the test waits for three rows.
        SignIn.await(() -> goods.getChildCount() == 3);
        TextView desc = goods.getChildAt(0).findViewById(R.id.tvDesc);
        assertTrue(SignIn.text(goods.getChildAt(0), R.id.tvPrice).equals("18.00") && !SignIn.text(goods.getChildAt(0), R.id.tvTag).isEmpty());
        // The first item's description is struck through, and the pay button starts at that item's
        // price of 18.00.
        assertTrue((desc.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(vip.getString(R.string.usu_pay_immediately_fmt, "18.00"), SignIn.text(vip, R.id.tvPay));
        // Picking the second item changes the pay button to 98.00.
        SignIn.tap(goods.getChildAt(1));
        assertEquals(vip.getString(R.string.usu_pay_immediately_fmt, "98.00"), SignIn.text(vip, R.id.tvPay));
        RecyclerView privileges = vip.findViewById(R.id.rvPrivilege);
        // There is one privilege row for each entry of the UsuVipPrivilege array.
        assertEquals(vip.getResources().getStringArray(R.array.UsuVipPrivilege).length, privileges.getAdapter().getItemCount());

        CheckBox wechat = vip.findViewById(R.id.cbWechat), alipay = vip.findViewById(R.id.cbAlipay);
        assertTrue(wechat.isChecked() && !alipay.isChecked());
        // WeChat is checked by default; tapping the Alipay row switches the pair so that only one
        // stays checked.
        SignIn.tap(vip.findViewById(R.id.alipayContainer));
        assertTrue(alipay.isChecked() && !wechat.isChecked());

        SignIn.tap(vip.findViewById(R.id.tvPay));
        // Paying ends with a toast and leaves the user without VIP.
        assertNotNull(SignIn.toast());
        assertFalse(UserModule.userApi().getUser().isVip());
        SignIn.tap(vip.findViewById(R.id.tvRight));
        // After tvRight, the test waits until the latest dialog is no longer a progress dialog,
        // then expects it to carry the fail tip.
        SignIn.await(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        assertEquals(vip.getString(R.string.usu_become_vip_fail_tip),
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }
}
