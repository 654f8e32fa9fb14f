/*
 * Drives the mine tab of the home screen under Robolectric by tapping each entry and checking what
 * it opens. The about page must show the app's name and version. Feedback, privacy and terms must
 * each open a BaseWebviewActivity whose WebView loaded a bundled asset. The user row must be
 * enabled and must start UserCenterActivity.
 */
package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.valtaza.more.about.DefAboutActivity;
import com.valtaza.usersysui.lib.usercenter.UserCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import flc.ast.HomeActivity;
import flc.ast.Launcher;
import flc.ast.SignIn;
import stark.common.basic.base.BaseWebviewActivity;
import yzmy.sjdy.nuom.R;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private static String page(HomeActivity home, int id) throws Exception {
        SignIn.tap(home.findViewById(id));
        BaseWebviewActivity web = SignIn.next();
        WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        String url = shadowOf(view).getLastLoadedUrl();
        String asset = url.replace("file:///android_asset/", "");
        // Opening the asset throws an IOException, which fails the test, when the page the URL
        // names is not bundled with the app.
        web.getAssets().open(asset).close();
        return asset;
    }

    @Test
    public void mineEntriesOpenTheirScreens() throws Exception {
        HomeActivity home = Launcher.start();
        // Switches to the mine tab before any of its entries are tapped.
        SignIn.tap(home.findViewById(R.id.ivMine));

        SignIn.tap(home.findViewById(R.id.ivAbout));
        DefAboutActivity about = SignIn.next();
        assertEquals("Print Tool", SignIn.text(about, R.id.tvMoreAboutName));
        assertEquals("V1.0.0", SignIn.text(about, R.id.tvMoreAboutVersion));

        assertEquals("feedback.html", page(home, R.id.ivFeedback));
        assertEquals("privacy.html", page(home, R.id.ivPolicy));
        assertEquals("terms.html", page(home, R.id.ivUserDeal));

        assertTrue(home.findViewById(R.id.llUser).isEnabled());
        SignIn.tap(home.findViewById(R.id.llUser));
        assertEquals(UserCenterActivity.class.getName(), SignIn.started());
    }
}
