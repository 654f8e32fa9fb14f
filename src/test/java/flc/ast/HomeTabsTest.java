/*
 * Robolectric test that each of the home screen's four bottom icons shows exactly one fragment and
 * selects only its own icon.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import flc.ast.fragment.FolderFragment;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.MineFragment;
import flc.ast.fragment.ToolFragment;
import yzmy.sjdy.nuom.R;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    private static Class<?> shown(HomeActivity home) {
        Class<?> visible = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                // A second visible fragment fails the test, so shown also proves that only one tab
                // is on screen.
                assertEquals("one tab at a time", null, visible);
                visible = f.getClass();
            }
        }
        return visible;
    }

    @Test
    public void startShowsHomeAndEachIconSwapsItsTab() {
        HomeActivity home = Launcher.start();
        assertEquals(HomeFragment.class, shown(home));
        assertTrue(home.findViewById(R.id.ivHome).isSelected());

        // Icons and tabs are paired by index, and ending on Home checks the way back to the first
        // tab.
        int[] icons = {R.id.ivFolder, R.id.ivTool, R.id.ivMine, R.id.ivHome};
        Class<?>[] tabs = {FolderFragment.class, ToolFragment.class, MineFragment.class, HomeFragment.class};
        for (int i = 0; i < icons.length; i++) {
            SignIn.tap(home.findViewById(icons[i]));
            assertEquals(tabs[i], shown(home));
            for (int other : icons) {
                // Only the tapped icon is selected and every other icon is not.
                assertEquals(other == icons[i], home.findViewById(other).isSelected());
            }
        }
        assertFalse(home.isFinishing());
    }
}
