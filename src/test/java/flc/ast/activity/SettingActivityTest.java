package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valtaza.usersysui.lib.usercenter.UserCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import flc.ast.HomeActivity;
import flc.ast.Launcher;
import stark.common.basic.utils.FastClickUtil;
import yzmy.sjdy.nuom.R;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private static Intent tap(Activity activity, int id) throws Exception {
        // FastClickUtil keeps its last click in a static across tests, while each test's clock starts afresh.
        Field last = FastClickUtil.class.getDeclaredField("sLastClick");
        last.setAccessible(true);
        last.setLong(null, -1);
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void settingsFromMineTab() throws Exception {
        HomeActivity home = Launcher.start();
        tap(home, R.id.ivMine);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ivSetting).getVisibility());
        Intent intent = tap(home, R.id.ivSetting);
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();

        View userCenter = setting.findViewById(R.id.llUserCenter);
        assertEquals(View.VISIBLE, userCenter.getVisibility());
        assertEquals(UserCenterActivity.class.getName(), tap(setting, R.id.llUserCenter).getComponent().getClassName());

        tap(setting, R.id.ivBack);
        assertTrue(setting.isFinishing());
    }

    @Test
    public void switchKeepsItsStateAcrossARestart() throws Exception {
        ActivityController<SettingActivity> first = Robolectric.buildActivity(SettingActivity.class).setup();
        boolean before = first.get().findViewById(R.id.ivSwitch).isSelected();
        tap(first.get(), R.id.ivSwitch);
        assertEquals(!before, first.get().findViewById(R.id.ivSwitch).isSelected());
        first.pause().stop().destroy();

        ActivityController<SettingActivity> second = Robolectric.buildActivity(SettingActivity.class).setup();
        assertEquals(!before, second.get().findViewById(R.id.ivSwitch).isSelected());
        tap(second.get(), R.id.ivSwitch);
        second.pause().stop().destroy();
        assertEquals(before, Robolectric.buildActivity(SettingActivity.class).setup().get()
                .findViewById(R.id.ivSwitch).isSelected());
    }
}
