/*
 * Checks the Folder tab's storage summary against stats registered for the data directory: total,
 * used, and the ring's maximum and progress.
 */
package flc.ast.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Environment;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import flc.ast.HomeActivity;
import flc.ast.Launcher;
import flc.ast.SignIn;
import yzmy.sjdy.nuom.R;

@RunWith(RobolectricTestRunner.class)
public class FolderFragmentTest {

    @Test
    public void storageSummaryShowsTotalUsedAndRing() {
        HomeActivity home = Launcher.start();
        // 1 GB of storage (4 KB blocks), 256 MB of it free.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 262144, 65536, 65536);
        SignIn.tap(home.findViewById(R.id.ivFolder));
        // Used is total minus free. 262144 minus 65536 leaves 196608 blocks of 4 KB, which is 768
        // MB, while 262144 blocks make 1 GB. The stats are registered before the tab is tapped.
        assertEquals("1GB", SignIn.text(home, R.id.tvTotalSize));
        assertEquals("768MB", SignIn.text(home, R.id.tvUsedSize));
        assertEquals("768MB", SignIn.text(home, R.id.tvUsedSizeProgress));
        View ring = home.findViewById(R.id.progressView);
        assertEquals(1L << 30, (long) ReflectionHelpers.getField(ring, "mMaxNum"));
        assertEquals(768L << 20, (long) ReflectionHelpers.getField(ring, "mProgressNum"));
    }
}
