/*
 * Tests the translation screen reached from a recognition result. Choosing a language translates
 * again and keeps the answer in SPUtils under a hashed key. A language with no pair shows a toast
 * and keeps the text, yet still joins the recent list. Translating is gated first by login, then
 * by two free uses, then by VIP.
 */
package flc.ast.activity;

import static flc.ast.SignIn.*;
import static flc.ast.activity.ToolSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.valtaza.usersysui.lib.login.LoginActivity;
import com.valtaza.usersysui.lib.vip.VipCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import flc.ast.Launcher;
import stark.common.basic.utils.MD5Utils;
import stark.common.other.bean.TranslateRet;
import yzmy.sjdy.nuom.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class TransferResultActivityTest {

    private static String kept(String text, String to) {
        // The key is the 32-character MD5 of translate:, the text, -AUTO- and the target code, so
        // kept("Hello World", "SPA") reads the key for translate:Hello World-AUTO-SPA. An absent
        // key reads as an empty string and becomes null.
        String json = SPUtils.getInstance().getString(MD5Utils.strToMd5By32("translate:" + text + "-AUTO-" + to));
        return json.isEmpty() ? null : GsonUtils.fromJson(json, TranslateRet.class).getResult();
    }

    @Test
    public void recognisedTextIsTranslatedIntoSpanishKeptAndCopied() throws Exception {
        TransferResultActivity screen = translated(result(true, "Hello World"));
        assertEquals("Hello World", text(screen, R.id.tvResult));
        tap(screen.findViewById(R.id.ivChangeLanguageCbContainer));
        tap(row(ShadowDialog.getLatestDialog(), R.id.rvMore, 7)); // 西班牙语
        // The new translation runs in the background with the loading dialog up, so the test waits
        // for it.
        answered(screen);
        Launcher.screenshot(screen, "translate");
        assertEquals("Hola Mundo", text(screen, R.id.tvResult));
        assertEquals("Hola Mundo", kept("Hello World", "SPA"));
        tap(screen.findViewById(R.id.ivCopy));
        assertEquals("Hola Mundo", clip());
    }

    private static View row(Dialog dialog, int list, int position) {
        // findViewHolderForAdapterPosition returns a holder only for a row that is laid out, so
        // position must be visible in the dialog's list.
        return ((RecyclerView) dialog.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void languageWithNoPairShowsItsToastKeepsTheTextAndComesFirstInTheRecentList() throws Exception {
        TransferResultActivity screen = translated(result(true, "Hello World"));
        assertEquals("英语", text(screen, R.id.ivChangeLanguageCbContainer));
        tap(screen.findViewById(R.id.ivChangeLanguageCbContainer));
        Dialog dialog = ShadowDialog.getLatestDialog();
        Launcher.screenshot(screen, "translate_language");
        assertEquals(1, ((RecyclerView) dialog.findViewById(R.id.rvLanguage)).getAdapter().getItemCount());
        tap(row(dialog, R.id.rvMore, 4)); // 日语: no pair here
        assertFalse(dialog.isShowing());
        answered(screen);
        assertEquals("no translation into 日语", toast());
        assertEquals("日语", text(screen, R.id.ivChangeLanguageCbContainer));
        assertEquals("Hello World", text(screen, R.id.tvResult));
        assertNull(kept("Hello World", "JP"));
        // The recent list is kept newest first: the chosen code goes in front of the earlier one.
        assertEquals("[\"JP\",\"EN\"]", SPUtils.getInstance("LanCode").getString("lanCodeList"));

        // A kept answer for English is planted under the same key form that kept reads.
        SPUtils.getInstance().put(MD5Utils.strToMd5By32("translate:Hello World-AUTO-EN"), "{\"result\":\"Hi World\"}");
        tap(screen.findViewById(R.id.ivChangeLanguageCbContainer));
        dialog = ShadowDialog.getLatestDialog();
        // Row 0 of the recent list is the current language, now marked as selected.
        assertEquals(View.VISIBLE, row(dialog, R.id.rvLanguage, 0).findViewById(R.id.ivSelected).getVisibility());
        tap(row(dialog, R.id.rvLanguage, 1)); // 英语 again: the kept answer, at once
        assertEquals("Hi World", text(screen, R.id.tvResult));
    }

    @Test
    public void translateIsGatedLoginFirstThenTwoFreeUsesThenVip() {
        RecognizeResultActivity result = result(false, "Hello World");
        tap(result.findViewById(R.id.transferClickCb));
        assertEquals(LoginActivity.class.getName(), started());
        login("13800000007");
        // After login two translations pass the gate; the third tap goes to the VIP centre, and
        // after vip the gate lets it pass again.
        for (int i = 0; i < 2; i++) translated(result);
        tap(result.findViewById(R.id.transferClickCb));
        assertEquals(VipCenterActivity.class.getName(), started());
        vip("13800000007");
        translated(result);
    }
}
