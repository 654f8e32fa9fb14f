package flc.ast.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.valtaza.more.about.DefAboutActivity;
import com.valtaza.usersysui.lib.usercenter.UserCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import flc.ast.HomeActivity;
import flc.ast.Launcher;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.utils.FastClickUtil;
import yzmy.sjdy.nuom.R;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private static Intent tap(HomeActivity home, int id) throws Exception {
        // FastClickUtil keeps its last click in a static across tests, while each test's clock starts afresh.
        Field last = FastClickUtil.class.getDeclaredField("sLastClick");
        last.setAccessible(true);
        last.setLong(null, -1);
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    private static String page(HomeActivity home, int id) throws Exception {
        Intent intent = tap(home, id);
        assertEquals(BaseWebviewActivity.class.getName(), intent.getComponent().getClassName());
        Activity web = Robolectric.buildActivity(BaseWebviewActivity.class, intent).setup().get();
        WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        String url = shadowOf(view).getLastLoadedUrl();
        String asset = url.replace("file:///android_asset/", "");
        web.getAssets().open(asset).close();
        return asset;
    }

    @Test
    public void mineEntriesOpenTheirScreens() throws Exception {
        HomeActivity home = Launcher.start();
        tap(home, R.id.ivMine);

        Intent about = tap(home, R.id.ivAbout);
        assertEquals(DefAboutActivity.class.getName(), about.getComponent().getClassName());
        Activity aboutAc = Robolectric.buildActivity(DefAboutActivity.class, about).setup().get();
        assertEquals("Print Tool", ((TextView) aboutAc.findViewById(R.id.tvMoreAboutName)).getText().toString());
        assertEquals("V1.0.0", ((TextView) aboutAc.findViewById(R.id.tvMoreAboutVersion)).getText().toString());

        assertEquals("feedback.html", page(home, R.id.ivFeedback));
        assertEquals("privacy.html", page(home, R.id.ivPolicy));
        assertEquals("terms.html", page(home, R.id.ivUserDeal));

        assertTrue(home.findViewById(R.id.llUser).isEnabled());
        assertEquals(UserCenterActivity.class.getName(), tap(home, R.id.llUser).getComponent().getClassName());
    }
}
