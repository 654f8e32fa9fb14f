package flc.ast.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import flc.ast.HomeActivity;
import flc.ast.Launcher;
import yzmy.sjdy.nuom.R;

@RunWith(RobolectricTestRunner.class)
public class FolderFragmentTest {

    @Test
    public void storageSummaryShowsTotalUsedAndRing() {
        HomeActivity home = Launcher.start();
        // 1 GB of storage (4 KB blocks), 256 MB of it free.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 262144, 65536, 65536);
        home.findViewById(R.id.ivFolder).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("1GB", ((TextView) home.findViewById(R.id.tvTotalSize)).getText().toString());
        assertEquals("768MB", ((TextView) home.findViewById(R.id.tvUsedSize)).getText().toString());
        assertEquals("768MB", ((TextView) home.findViewById(R.id.tvUsedSizeProgress)).getText().toString());
        View ring = home.findViewById(R.id.progressView);
        assertEquals(1L << 30, (long) ReflectionHelpers.getField(ring, "mMaxNum"));
        assertEquals(768L << 20, (long) ReflectionHelpers.getField(ring, "mProgressNum"));
    }
}
