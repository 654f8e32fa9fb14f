/*
 * Runs each file manager reached from the Folder tab's grid the way a user would: a test writes
 * files into external storage (or, for apps, installs packages into the shadow package manager),
 * opens one manager by its grid position, then taps rows, the manage button, select-all, share and
 * delete and checks the started intents, toasts, files on disk and rows shown. The positions used
 * are 0 pictures, 1 videos, 2 audio, 3 apps, 4 documents and 5 archives. setUp makes loading run
 * at once and grants the storage access the scans check for, and tearDown undoes the RxJava hook.
 * open keeps the manager's controller so a test can destroy the screen or drive its lifecycle.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Process;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;

import flc.ast.HomeActivity;
import flc.ast.Launcher;
import flc.ast.SignIn;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import yzmy.sjdy.nuom.R;

/** The Folder tab's file managers, run from the tab's grid on files put on the device's storage. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class FileManagersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by each open call; a test uses it to destroy a screen before opening another or to cycle
     * the screen so it reloads.
     */
    private ActivityController<? extends Activity> controller;

    @Before
    public void setUp() {
        // With the trampoline, work subscribed on the io scheduler runs on the calling thread
        // straight away, so a scan has finished by the time the test reads the list.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO);
        // Marking the all-files app op as allowed lets the managers pass their storage access
        // check along with the media read permissions above.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    @After
    public void tearDown() {
        // Clears the scheduler hook so it does not carry over into later test classes in the same
        // JVM.
        RxJavaPlugins.reset();
    }

    /**
     * Creates the parent folders, writes the path itself as the file's content and moves its
     * modified time back whole days; daysAgo 3 gives now minus 259200000 ms, which lands it in a
     * different date group from a file made with 0.
     */
    private static File put(String path, long daysAgo) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(path.getBytes());
        }
        f.setLastModified(System.currentTimeMillis() - daysAgo * 86400000L);
        return f;
    }

    /**
     * Taps through SignIn.tap, which idles a second first so the app does not drop the tap as a
     * fast repeat.
     */
    private static void tap(Activity a, int id) {
        SignIn.tap(a.findViewById(id));
    }

    /** Opens the Folder tab and taps the grid entry at pos; returns the manager screen it started. */
    private Activity open(int pos) throws Exception {
        // Robolectric only records the activity a tap starts, so the manager is built by hand from
        // that intent; setup runs create, start and resume, and the idle lets the scan's results
        // reach the list.
        HomeActivity home = Launcher.start();
        tap(home, R.id.ivFolder);
        SignIn.tap(((RecyclerView) home.findViewById(R.id.rvList)).getChildAt(pos));
        Intent next = shadowOf(app).getNextStartedActivity();
        controller = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup();
        SignIn.idle();
        return controller.get();
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.rvList);
    }

    /**
     * Each call takes one intent off the started list; when the app wrapped it in a chooser, the
     * real intent is read from EXTRA_INTENT, so tests check the same fields either way.
     */
    private Intent started() {
        Intent i = shadowOf(app).getNextStartedActivity();
        return Intent.ACTION_CHOOSER.equals(i.getAction()) ? i.getParcelableExtra(Intent.EXTRA_INTENT) : i;
    }

    private void toast(int res) {
        assertEquals(app.getString(res), SignIn.toast());
    }

    @Test
    public void pictureManagerGroupsByDateOpensSelectsAndDeletes() throws Exception {
        // Two pictures one and three days apart make two date groups; the video must not appear in
        // the picture manager.
        File today = put("DCIM/a.jpg", 0);
        File old = put("Pictures/b.png", 3);
        put("Movies/c.mp4", 0);
        Activity a = open(0);
        RecyclerView groups = list(a);
        assertEquals(2, groups.getChildCount());
        RecyclerView first = groups.getChildAt(0).findViewById(R.id.rvItem);
        // Today's group comes first and holds only the newer picture.
        assertEquals(1, first.getChildCount());

        // Outside manage mode a tap opens the picture, with the type taken from the .jpg file.
        SignIn.tap(first.getChildAt(0));
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/jpeg", view.getType());

        // In manage mode the same tap selects the picture instead of opening it.
        tap(a, R.id.ivManager);
        assertEquals(View.VISIBLE, a.findViewById(R.id.llBottom).getVisibility());
        SignIn.tap(first.getChildAt(0));
        assertEquals("only today's group is all selected", false, a.findViewById(R.id.tvSelAll).isSelected());
        // Only the selected picture is removed; its group goes away and manage mode ends, hiding
        // the bottom bar.
        tap(a, R.id.tvDelete);
        SignIn.confirm();
        assertFalse(today.exists());
        assertTrue(old.exists());
        assertEquals(1, list(a).getChildCount());
        assertEquals(View.GONE, a.findViewById(R.id.llBottom).getVisibility());

        // The last one deleted: nothing is left to manage.
        tap(a, R.id.ivManager);
        tap(a, R.id.tvSelAll);
        tap(a, R.id.tvDelete);
        SignIn.confirm();
        assertFalse(old.exists());
        tap(a, R.id.ivManager);
        // With the list empty, the manage button is refused with a toast.
        toast(R.string.no_file_to_manage);
    }

    @Test
    public void videoManagerShowsLengthsAndSharesOneVideo() throws Exception {
        // A picture is added so the test shows the video manager skips it.
        put("DCIM/a.jpg", 0);
        for (String v : new String[]{"Movies/c.mp4", "Movies/d.mp4"}) {
            // Each video reports 65000 ms, which is 65 s, shown as 01:05.
            ShadowMediaMetadataRetriever.addMetadata(put(v, 0).getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        }
        Activity a = open(1);
        // Both videos are from today, so they sit in the first and only group's inner list.
        RecyclerView items = list(a).getChildAt(0).findViewById(R.id.rvItem);
        assertEquals(2, items.getChildCount());
        assertEquals("01:05", SignIn.text(items.getChildAt(0), R.id.tvIAVIItemLength));

        tap(a, R.id.ivManager);
        // Tapping the group row selects every video in it; as this is the only group, select-all
        // turns on.
        SignIn.tap(list(a).getChildAt(0));
        assertTrue("the whole group, so all", a.findViewById(R.id.tvSelAll).isSelected());
        tap(a, R.id.tvShare);
        // Two selected videos cannot be shared at once.
        toast(R.string.share_one_file);
        // Deselecting the second video leaves one, so select-all turns off and sharing goes ahead
        // as a single ACTION_SEND.
        SignIn.tap(items.getChildAt(1));
        assertFalse(a.findViewById(R.id.tvSelAll).isSelected());
        tap(a, R.id.tvShare);
        Intent send = started();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/mp4", send.getType());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().contains("/Movies/"));
    }

    @Test
    public void pictureSelectAllSharesUpToTwentyAndEmptyViews() throws Exception {
        // Opening with no pictures shows the empty view, and manage is refused.
        Activity a = open(0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvEmpty).getVisibility());
        tap(a, R.id.ivManager);
        toast(R.string.no_file_to_manage);
        // The first manager screen is destroyed before open builds a new one for the second part.
        controller.destroy();

        // i % 2 gives eleven pictures from today (even i from 0 to 20) and ten from a day earlier.
        for (int i = 0; i < 21; i++) put("DCIM/p" + i + ".jpg", i % 2);
        a = open(0);
        tap(a, R.id.ivManager);
        // Sharing with nothing selected asks for a selection.
        tap(a, R.id.tvShare);
        toast(R.string.no_select_tip);
        tap(a, R.id.tvSelAll);
        assertTrue(a.findViewById(R.id.tvSelAll).isSelected());
        tap(a, R.id.tvShare);
        // All 21 selected is more than one share may carry.
        toast(R.string.share_img_max);
        // Tapping today's group deselects its eleven, leaving ten, which go out together in one
        // ACTION_SEND_MULTIPLE.
        SignIn.tap(list(a).getChildAt(0));
        tap(a, R.id.tvShare);
        Intent send = started();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(10, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void audioManagerSelectsAllDeletesAndShowsEmpty() throws Exception {
        File x = put("Music/x.mp3", 0);
        File y = put("Music/y.mp3", 1);
        Activity a = open(2);
        // Audio files are listed one row each, not in date groups.
        assertEquals(2, list(a).getChildCount());
        SignIn.tap(list(a).getChildAt(0));
        assertEquals("audio/mpeg", started().getType());

        tap(a, R.id.ivManager);
        tap(a, R.id.tvSelAll);
        assertTrue(a.findViewById(R.id.tvSelAll).isSelected());
        tap(a, R.id.tvShare);
        // Two audio files selected cannot be shared together.
        toast(R.string.cannot_share_morn);
        // Deselecting row 1 leaves row 0, the newer file, which is the one that gets shared.
        SignIn.tap(list(a).getChildAt(1));
        tap(a, R.id.tvShare);
        assertTrue(started().getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/Music/x.mp3"));
        // Row 1 is selected again so that both files are deleted and the empty view shows the
        // audio text.
        SignIn.tap(list(a).getChildAt(1));
        tap(a, R.id.tvDelete);
        SignIn.confirm();
        assertFalse(x.exists() || y.exists());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvEmpty).getVisibility());
        assertEquals(app.getString(R.string.no_audio), SignIn.text(a, R.id.tvEmpty));
    }

    @Test
    public void documentManagerSharesOneAndDeletesToNone() throws Exception {
        File pdf = put("Documents/r.pdf", 0);
        put("Documents/n.txt", 1);
        // The zip in Download must not appear among documents.
        put("Download/z.zip", 0);
        Activity a = open(4);
        assertEquals(2, list(a).getChildCount());
        // The newer document comes first.
        assertEquals("r.pdf", SignIn.text(list(a).getChildAt(0), R.id.tvName));

        tap(a, R.id.ivManager);
        SignIn.tap(list(a).getChildAt(0));
        tap(a, R.id.tvShare);
        assertEquals("application/pdf", started().getType());
        // The PDF is still selected after sharing, so the delete removes it.
        tap(a, R.id.tvDelete);
        SignIn.confirm();
        assertFalse(pdf.exists());
        assertEquals(1, list(a).getChildCount());
        assertEquals("n.txt", SignIn.text(list(a).getChildAt(0), R.id.tvName));

        tap(a, R.id.ivManager);
        SignIn.tap(list(a).getChildAt(0));
        tap(a, R.id.tvDelete);
        SignIn.confirm();
        tap(a, R.id.ivManager);
        toast(R.string.no_file_to_manage);
    }

    @Test
    public void archiveManagerSelectAllDeletesZipAndRar() throws Exception {
        // A zip and a rar are both listed as archives; the PDF is not.
        File zip = put("Download/z.zip", 0);
        File rar = put("Download/w.rar", 1);
        put("Documents/r.pdf", 0);
        Activity a = open(5);
        assertEquals(2, list(a).getChildCount());
        tap(a, R.id.ivManager);
        tap(a, R.id.tvSelAll);
        tap(a, R.id.tvShare);
        // With both selected, sharing is refused because only one file may be shared.
        toast(R.string.share_one_file);
        tap(a, R.id.tvDelete);
        SignIn.confirm();
        assertFalse(zip.exists() || rar.exists());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvEmpty).getVisibility());
        assertEquals(0, list(a).getAdapter().getItemCount());
    }

    @Test
    public void appManagerListsUserAppsLaunchesSharesAndUninstalls() throws Exception {
        PackageManager pm = app.getPackageManager();
        // Both packages point at this one file as their source, so sharing either one sends
        // base.apk.
        File apk = put("base.apk", 0);
        for (String pkg : new String[]{"com.example.notes", "com.example.system"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.versionName = "2.1";
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            info.applicationInfo.sourceDir = apk.getPath();
            // Only the package whose name ends in system gets FLAG_SYSTEM, and the loop below
            // checks that it is never listed.
            info.applicationInfo.flags = pkg.endsWith("system") ? ApplicationInfo.FLAG_SYSTEM : 0;
            shadowOf(pm).installPackage(info);
        }
        // A launcher entry for the notes package lets a row tap start its main activity.
        ResolveInfo main = new ResolveInfo();
        main.activityInfo = new ActivityInfo();
        main.activityInfo.packageName = "com.example.notes";
        main.activityInfo.name = "com.example.notes.Main";
        shadowOf(pm).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.example.notes"), main);

        Activity a = open(3);
        View row = null;
        for (int i = 0; i < list(a).getChildCount(); i++) {
            View r = list(a).getChildAt(i);
            String pkg = SignIn.text(r, R.id.tvPkgName);
            assertFalse(pkg.endsWith("system"));
            if (pkg.equals("com.example.notes")) row = r;
        }
        // The greedy pattern drops everything up to the last "(", leaving the version shown after
        // the app name.
        assertEquals("(2.1)", SignIn.text(row, R.id.tvAppName).replaceAll(".*\\(", "("));
        SignIn.tap(row);
        assertEquals("com.example.notes.Main", started().getComponent().getClassName());

        tap(a, R.id.ivManager);
        SignIn.tap(row);
        tap(a, R.id.tvShare);
        assertTrue(started().getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/base.apk"));
        int rows = list(a).getChildCount();
        tap(a, R.id.tvDelete);
        SignIn.confirm();
        // Deleting does not remove the package; it starts the system ACTION_DELETE for
        // package:com.example.notes.
        Intent uninstall = started();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.notes", uninstall.getDataString());
        // The test removes the package as the uninstaller would, then cycles the screen so it
        // reloads on restart or resume and shows one row fewer.
        shadowOf(pm).deletePackage("com.example.notes");
        controller.pause().stop().restart().start().resume();
        SignIn.idle();
        assertEquals(rows - 1, list(a).getChildCount());
    }
}
