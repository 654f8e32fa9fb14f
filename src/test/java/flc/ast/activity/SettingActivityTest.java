/*
 * Checks the settings screen. It is reached from the Mine tab's setting icon, its user-centre row
 * opens the user centre, and back closes it. Its switch keeps its selected state across separate
 * activity instances.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.valtaza.usersysui.lib.usercenter.UserCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import flc.ast.HomeActivity;
import flc.ast.Launcher;
import flc.ast.SignIn;
import yzmy.sjdy.nuom.R;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void settingsFromMineTab() throws Exception {
        HomeActivity home = Launcher.start();
        SignIn.tap(home.findViewById(R.id.ivMine));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ivSetting).getVisibility());
        SignIn.tap(home.findViewById(R.id.ivSetting));
        SettingActivity setting = SignIn.next();

        View userCenter = setting.findViewById(R.id.llUserCenter);
        assertEquals(View.VISIBLE, userCenter.getVisibility());
        SignIn.tap(userCenter);
        assertEquals(UserCenterActivity.class.getName(), SignIn.started());

        SignIn.tap(setting.findViewById(R.id.ivBack));
        assertTrue(setting.isFinishing());
    }

    @Test
    public void switchKeepsItsStateAcrossARestart() throws Exception {
        Launcher.start();
        ActivityController<SettingActivity> first = Robolectric.buildActivity(SettingActivity.class).setup();
        // Assertions compare with the state found first, so the test holds whatever value was
        // stored before it ran.
        boolean before = first.get().findViewById(R.id.ivSwitch).isSelected();
        SignIn.tap(first.get().findViewById(R.id.ivSwitch));
        assertEquals(!before, first.get().findViewById(R.id.ivSwitch).isSelected());
        // The first instance is fully torn down before the second is built, so the second can show
        // the flip only through what was kept.
        first.pause().stop().destroy();

        ActivityController<SettingActivity> second = Robolectric.buildActivity(SettingActivity.class).setup();
        assertEquals(!before, second.get().findViewById(R.id.ivSwitch).isSelected());
        // Flipping back and building a third instance shows the original state, so the value is
        // kept both ways and not only set once.
        SignIn.tap(second.get().findViewById(R.id.ivSwitch));
        second.pause().stop().destroy();
        assertEquals(before, Robolectric.buildActivity(SettingActivity.class).setup().get()
                .findViewById(R.id.ivSwitch).isSelected());
    }
}
