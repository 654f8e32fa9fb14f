package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.valtaza.translator.util.LanguageListProvider;
import com.valtaza.usersys.lib.UserModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import appserver.AppServer;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.utils.FastClickUtil;

import yzmy.sjdy.nuom.R;

/**
 * The start command's host: starts the app the way a phone does (the launcher activity, the terms agreed by a
 * tap, the splash handing over to HomeActivity), taps the four tab icons and saves a PNG of each screen.
 * Run: mvn -B -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class Launcher {

    /**
     * A new process: no user, user system, prefs, recent languages nor last tap held in memory (Robolectric gives
     * new prefs and starts each test's clock at the same time, but keeps the statics)
     */
    private static void newProcess() {
        AppServer.start();
        for (Field f : UserModule.class.getDeclaredFields()) ReflectionHelpers.setStaticField(f, null);
        UserSysEventProxy.getInstance().setUserSysEvent(null);
        LanguageListProvider.lanCodeList = null;
        ReflectionHelpers.setStaticField(FastClickUtil.class, "sLastClick", -1L);
        ((Map<?, ?>) ReflectionHelpers.getStaticField(SPUtils.class, "SP_UTILS_MAP")).clear();
    }

    /** Android ends the app's process in the background and restores a new one straight into HomeActivity. */
    public static HomeActivity restore() {
        newProcess();
        RuntimeEnvironment.getApplication().onCreate();
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    public static HomeActivity start() {
        newProcess();
        ShadowEnvironment.addExternalDir("sdcard"); // the phone's shared storage, which all-files access asks about
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16 << 20, 5 << 20, 5 << 20); // 64 GB, 20 GB free
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog terms = (AlertDialog) ShadowDialog.getLatestDialog();
        if (terms != null && terms.isShowing()) terms.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    public static File screenshot(Activity activity, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File dir = new File(System.getProperty("launcher.out", "target/screens"));
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void run() throws Exception {
        HomeActivity home = start();
        screenshot(home, "1_home");
        int[] tabs = {R.id.ivFolder, R.id.ivTool, R.id.ivMine};
        String[] names = {"2_folder", "3_tool", "4_mine"};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            screenshot(home, names[i]);
        }
        System.out.println("Screens saved in " + new File(System.getProperty("launcher.out", "target/screens"))
                .getAbsolutePath() + " (" + RuntimeEnvironment.getApplication().getPackageName() + ")");
    }
}
