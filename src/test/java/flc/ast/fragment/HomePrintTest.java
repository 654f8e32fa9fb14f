/*
 * Runs the home screen's print paths end to end: ID-card and business-licence camera shots, picked
 * photos, a stored PDF and a web page. Device supplies pictures, media entries and the folder
 * where printed files land, and SignIn supplies taps, waits, login and VIP. Each path is checked
 * first behind the pay gate, which sends a logged-out user to login. It is then checked after
 * login and VIP, by the pages of the printed PDF, the saved records or the name of the print job.
 */
package flc.ast.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import flc.ast.Device;
import flc.ast.HomeActivity;
import flc.ast.Launcher;
import flc.ast.SignIn;
import flc.ast.activity.DocPrintActivity;
import flc.ast.activity.PicEditActivity;
import flc.ast.activity.SelectPhotoActivity;
import flc.ast.bean.RecordBean;
import flc.ast.manager.RecordManager;
import yzmy.sjdy.nuom.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class HomePrintTest {
    /**
     * ARGB fills for the test pictures, and also the values pages returns for each page, so
     * printed order compares directly with shot order.
     */
    private static final int RED = 0xffff0000, GREEN = 0xff00ff00, BLUE = 0xff0000ff;
    /**
     * Compared with the class name that SignIn.started reports.
     */
    private static final String LOGIN = "com.valtaza.usersysui.lib.login.LoginActivity";
    private File dir;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.MANAGE_EXTERNAL_STORAGE");
        Device.setUp(400, 300);
        dir = RuntimeEnvironment.getApplication().getCacheDir();
    }

    /** The strongest colour channel of the middle pixel of each page's picture, page by page. */
    private static int[] pages(File pdf) throws Exception {
        // Each page is classified by the middle pixel of its image: red above 200 gives RED, else
        // green above 200 gives GREEN, else BLUE. Pure blue 0xff0000ff has red 0 and green 0, so
        // it gives BLUE. The threshold lets a slightly shifted colour still classify. If a page
        // holds several images the last one wins, and a page with none stays 0.
        try (PDDocument doc = PDDocument.load(pdf)) {
            int[] out = new int[doc.getNumberOfPages()];
            for (int i = 0; i < out.length; i++) {
                PDResources res = doc.getPage(i).getResources();
                for (COSName name : res.getXObjectNames()) {
                    Bitmap b = ((PDImageXObject) res.getXObject(name)).getImage();
                    int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
                    out[i] = Color.red(c) > 200 ? RED : Color.green(c) > 200 ? GREEN : BLUE;
                }
            }
            return out;
        }
    }

    private static File printedOnly() {
        // Exactly one printed file is required; it is resolved under the Device.printed folder.
        assertEquals(1, Device.printed().length);
        return new File(Device.printed, Device.printed()[0]);
    }

    /**
     * The picture is written first, and its path is placed in the camera.picture system property
     * before the shutter tap; the wait ends once the result panel shows.
     */
    private void shoot(Activity cam, int color) throws Exception {
        System.setProperty("camera.picture", Device.image(new File(dir, color + ".jpg"), 400, 300, color).getPath());
        SignIn.tap(cam.findViewById(R.id.ivShutter));
        SignIn.await(() -> cam.findViewById(R.id.rlResult).isShown());
        assertTrue(cam.findViewById(R.id.ivPreview).isShown());
    }

    private Activity camera(HomeActivity home, int icon) throws Exception {
        SignIn.tap(home.findViewById(icon));
        return SignIn.next();
    }

    @Test
    public void idCardShotsPrintAsOnePdfInOrderBehindThePayGate() throws Exception {
        HomeActivity home = Launcher.start();
        Activity cam = camera(home, R.id.ivIdPrint);
        SignIn.tap(cam.findViewById(R.id.ivFlash));
        assertTrue(cam.findViewById(R.id.ivFlash).isShown());
        // ivErr discards the red shot: the result panel hides and the shutter returns, so red
        // never reaches the PDF.
        shoot(cam, RED);
        SignIn.tap(cam.findViewById(R.id.ivErr));
        assertFalse(cam.findViewById(R.id.rlResult).isShown());
        assertTrue(cam.findViewById(R.id.ivShutter).isShown());
        shoot(cam, GREEN);
        SignIn.tap(cam.findViewById(R.id.ivRight));
        shoot(cam, BLUE);
        // Two confirmed frames end the ID-card capture, and the camera closes.
        SignIn.tap(cam.findViewById(R.id.ivRight));
        assertTrue(cam.isFinishing());
        // logged out: the gate sends the user to log in, and nothing is saved or printed
        assertEquals(LOGIN, SignIn.started());
        SignIn.idle();
        assertEquals(0, Device.printed().length);
        assertTrue(RecordManager.getInstance().getCollectList().isEmpty());

        SignIn.login("13800000051");
        SignIn.vip("13800000051");
        // After login and VIP the same flow reaches the printer. The PDF pages follow shot order,
        // green then blue, and each record names a file that exists.
        cam = camera(home, R.id.ivIdPrint);
        shoot(cam, GREEN);
        SignIn.tap(cam.findViewById(R.id.ivRight));
        shoot(cam, BLUE);
        SignIn.tap(cam.findViewById(R.id.ivRight));
        SignIn.await(() -> Device.printed().length > 0);
        assertArrayEquals(new int[]{GREEN, BLUE}, pages(printedOnly()));
        List<RecordBean> records = RecordManager.getInstance().getCollectList();
        assertEquals(2, records.size());
        for (RecordBean r : records) assertTrue(r.getPath(), new File(r.getPath()).isFile());
    }

    @Test
    public void businessLicencePrintsItsOneFrame() throws Exception {
        HomeActivity home = Launcher.start();
        SignIn.login("13800000052");
        SignIn.vip("13800000052");
        Activity cam = camera(home, R.id.ivBusiness);
        // The album tap starts the photo picker, yet the camera stays open and can still shoot.
        SignIn.tap(cam.findViewById(R.id.ivAlbum));
        assertEquals(SelectPhotoActivity.class.getName(), SignIn.started());
        shoot(cam, RED);
        SignIn.tap(cam.findViewById(R.id.ivRight));
        assertTrue(cam.isFinishing());
        SignIn.await(() -> Device.printed().length > 0);
        // The licence takes one frame, so one confirmed red shot gives a one-page PDF.
        assertArrayEquals(new int[]{RED}, pages(printedOnly()));
        assertEquals(1, RecordManager.getInstance().getCollectList().size());
    }

    @Test
    public void photosPrintInPickOrderWithTwoFreeUses() throws Exception {
        int[] colors = {RED, GREEN, BLUE};
        for (int i = 0; i < 3; i++) {
            // Three 120 by 80 pictures, red, green and blue, become media entries p0 to p2.
            File f = Device.image(new File(dir, "p" + i + ".jpg"), 120, 80, colors[i]);
            Device.addMedia(f.getName(), Files.readAllBytes(f.toPath()));
        }
        HomeActivity home = Launcher.start();
        SignIn.tap(home.findViewById(R.id.ivPhotoPrint));
        // Built through a controller from the started intent, so the screen can be torn down at
        // the end.
        ActivityController<SelectPhotoActivity> screen = Robolectric.buildActivity(SelectPhotoActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        SelectPhotoActivity sel = screen.get();
        RecyclerView grid = sel.findViewById(R.id.rvList), strip = sel.findViewById(R.id.rvSelected);
        SignIn.await(() -> grid.getChildCount() == 3);
        String[] picked = new String[3];
        // Picked in the order 2, 0, 1. picked is indexed by grid position, and each tap waits for
        // the layout to settle before the next.
        for (int i : new int[]{2, 0, 1}) {
            picked[i] = SelectPhotoActivity.getPictureAdapter(sel).getItem(i).getPath();
            SignIn.tap(grid.getChildAt(i));
            SignIn.await(() -> !grid.isLayoutRequested());
        }
        assertEquals(sel.getString(R.string.print_now) + "3）", SignIn.text(sel, R.id.printNowTv));
        SignIn.await(() -> strip.getChildCount() == 3);
        // The strip follows pick order, so its third entry is grid item 1; closing it unchecks
        // that item, and the count drops from 3 to 2.
        SignIn.tap(strip.getChildAt(2).findViewById(R.id.ivClose));
        SignIn.await(() -> strip.getChildCount() == 2);
        assertFalse(SelectPhotoActivity.getPictureAdapter(sel).getItem(1).isChecked());
        assertEquals(sel.getString(R.string.print_now) + "2）", SignIn.text(sel, R.id.printNowTv));

        // edit the first pick: turn it and save the crop; the entry is replaced by the edited file
        SignIn.tap(strip.getChildAt(0).findViewById(R.id.ivChildEdit));
        // The edit opens for result with the first strip entry, grid item 2, as its path.
        Intent edit = shadowOf(sel).getNextStartedActivityForResult().intent;
        SignIn.started();
        assertEquals(picked[2], edit.getStringExtra("path"));
        Activity editor = Robolectric.buildActivity(PicEditActivity.class, edit).setup().get();
        // ivRight turns the picture and tvAdd saves it; the result is delivered back by hand.
        // Turning 120 by 80 gives 80 by 120.
        SignIn.tap(editor.findViewById(R.id.ivRight));
        SignIn.tap(editor.findViewById(R.id.tvAdd));
        shadowOf(sel).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        String edited = shadowOf(editor).getResultIntent().getStringExtra("path");
        Bitmap turned = android.graphics.BitmapFactory.decodeFile(edited);
        assertEquals(80, turned.getWidth());
        assertEquals(120, turned.getHeight());
        // a picture that can't be decoded: turning and cropping do nothing
        File broken = new File(dir, "broken.jpg");
        Files.write(broken.toPath(), "no picture".getBytes());
        Activity blank = Robolectric.buildActivity(PicEditActivity.class, new Intent(edit).putExtra("path", broken.getPath())).setup().get();
        // With an undecodable file nothing is saved, so the editor does not finish.
        SignIn.tap(blank.findViewById(R.id.ivLeft));
        SignIn.tap(blank.findViewById(R.id.ivRight));
        SignIn.tap(blank.findViewById(R.id.tvAdd));
        assertFalse(blank.isFinishing());

        // The first print tap while logged out goes to login and does not use up a free print.
        SignIn.tap(sel.findViewById(R.id.printNowTv));
        assertEquals(LOGIN, SignIn.started());
        SignIn.login("13800000053");
        SignIn.tap(sel.findViewById(R.id.printNowTv));
        SignIn.await(() -> Device.printed().length == 1);
        // Pages follow the strip: the edited blue picture, then red, since green was removed.
        // Records are in the same order.
        assertArrayEquals(new int[]{BLUE, RED}, pages(printedOnly()));
        List<RecordBean> records = RecordManager.getInstance().getCollectList();
        assertEquals(2, records.size());
        assertEquals(edited, records.get(0).getPath());
        assertEquals(picked[0], records.get(1).getPath());
        // second free use, a photo gone from the device: no PDF, so no print and no record
        assertTrue(new File(picked[0]).delete());
        SignIn.tap(sel.findViewById(R.id.printNowTv));
        SignIn.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, Device.printed().length);
        assertEquals(2, RecordManager.getInstance().getCollectList().size());
        SignIn.tap(sel.findViewById(R.id.printNowTv));
        assertEquals("com.valtaza.usersysui.lib.vip.VipCenterActivity", SignIn.started());
        // leaving the screen drops the edit folder, but not an edited photo that a record names
        screen.pause().stop().destroy();
        assertTrue(new File(edited).isFile());
    }

    @Test
    public void documentPrintsTheTappedPdfAndLocalPicksOnlyPdfs() throws Exception {
        // addMedia returns the stored path, kept as b to compare with what is printed and
        // recorded.
        Device.addMedia("a.pdf", "%PDF-1.4 a".getBytes());
        String b = Device.addMedia("b.pdf", "%PDF-1.4 b".getBytes());
        HomeActivity home = Launcher.start();
        SignIn.tap(home.findViewById(R.id.ivDocPrint));
        DocPrintActivity doc = SignIn.next();
        RecyclerView list = doc.findViewById(R.id.rvList);
        SignIn.await(() -> list.getChildCount() == 2);
        assertEquals("b.pdf", SignIn.text(list.getChildAt(1), R.id.tvName));
        SignIn.tap(list.getChildAt(1));
        SignIn.tap(doc.findViewById(R.id.printExportLl));
        assertEquals(LOGIN, SignIn.started());
        SignIn.login("13800000054");
        SignIn.vip("13800000054");
        SignIn.tap(doc.findViewById(R.id.printExportLl));
        // The printed file holds the tapped PDF's bytes unchanged.
        assertEquals("%PDF-1.4 b", new String(Files.readAllBytes(printedOnly().toPath())));
        assertEquals(1, RecordManager.getInstance().getCollectList().size());

        SignIn.tap(doc.findViewById(R.id.tvLocal));
        Intent pick = shadowOf(doc).getNextStartedActivityForResult().intent;
        // The local pick is a chooser whose wrapped intent asks for content.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) pick.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // A picture returned from the picker is refused with a toast, and nothing is printed;
        // returning b prints it at once and adds a second record.
        shadowOf(doc).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(dir, "shot.jpg"))));
        SignIn.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(doc.getString(R.string.pdf_only_tip), SignIn.toast());
        assertEquals(1, Device.printed().length);
        shadowOf(doc).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(b))));
        assertEquals(2, Device.printed().length);
        assertEquals(b, RecordManager.getInstance().getCollectList().get(1).getPath());
    }

    @Test
    public void aProcessRestoredPastTheSplashKeepsThePayGate() throws Exception {
        Device.addMedia("a.pdf", "%PDF-1.4 a".getBytes());
        Launcher.start();
        // restore gives a home screen as after a process restore; the gate must still send the
        // user to login, and nothing may be printed.
        HomeActivity home = Launcher.restore();
        SignIn.tap(home.findViewById(R.id.ivDocPrint));
        DocPrintActivity doc = SignIn.next();
        RecyclerView list = doc.findViewById(R.id.rvList);
        SignIn.await(() -> list.getChildCount() == 1);
        SignIn.tap(list.getChildAt(0));
        SignIn.tap(doc.findViewById(R.id.printExportLl));
        assertEquals(LOGIN, SignIn.started());
        assertEquals(0, Device.printed().length);
    }

    /** The print manager of a phone with a print service: takes the job. */
    @Implements(PrintManager.class)
    public static class PrintService {
        /**
         * Name of the last job given to print; it stays null until the web test prints.
         */
        static String job;

        /**
         * Replaces PrintManager.print for tests that list this shadow; it keeps the job name and
         * returns no PrintJob.
         */
        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            job = name;
            return null;
        }
    }

    @Test
    @Config(shadows = PrintService.class)
    public void webPageLoadsSendsOtherLinksOutAndPrintsBehindTheGate() throws Exception {
        HomeActivity home = Launcher.start();
        SignIn.tap(home.findViewById(R.id.ivNetworkPrint));
        Activity web = SignIn.next();
        WebView view = web.findViewById(R.id.webView);
        assertEquals("https://www.baidu.com/", shadowOf(view).getLastLoadedUrl());
        // A non-web link is handled by the client: it returns true and starts an ACTION_VIEW
        // activity with the link as data.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "tel:10086"));
        Intent out = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("tel:10086", out.getDataString());
        // An http link stays in the WebView and is loaded there.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://127.0.0.1/a");
        assertEquals("http://127.0.0.1/a", shadowOf(view).getLastLoadedUrl());

        View button = web.findViewById(R.id.button);
        SignIn.tap(button);
        assertEquals(LOGIN, SignIn.started());
        // Logged out, the print button reaches login, and no job is given to the print manager.
        assertEquals(null, PrintService.job);
        SignIn.login("13800000055");
        SignIn.vip("13800000055");
        SignIn.tap(button);
        assertEquals("web", PrintService.job);
    }
}
