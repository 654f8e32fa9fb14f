/*
 * One test drives the print-record screen from the home screen's record button over three records
 * added in order: an image, a two-page PDF built from that image, then the image again. It checks
 * how each kind of row looks, selecting and deleting in manage mode, the PDF's detail screen with
 * its pages, reprint and delete, and the image's detail. The empty state at the end closes the
 * run.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valtaza.pdf.lib.model.PdfUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

import flc.ast.Device;
import flc.ast.HomeActivity;
import flc.ast.Launcher;
import flc.ast.SignIn;
import flc.ast.bean.RecordBean;
import flc.ast.manager.RecordManager;
import yzmy.sjdy.nuom.R;

/**
 * Native graphics mode makes Robolectric decode and draw real bitmaps, so images and PDF pages
 * render with content.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class PrintRecordActivityTest {

    @Test
    public void recordsAreListedManagedDeletedAndReprinted() throws Exception {
        Device.setUp(40, 30);
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File img = Device.image(new File(dir, "a.jpg"), 60, 40, 0xffff0000);
        File pdf = new File(dir, "b.pdf");
        try (OutputStream out = new FileOutputStream(pdf)) {
            // Two streams of the same image give a PDF with two pages, which the detail pager
            // shows as two pages later.
            PdfUtil.writePdf(Arrays.asList(new FileInputStream(img), new FileInputStream(img)), out);
        }
        RecordManager.getInstance().add(new RecordBean(img.getPath(), "2026/12/01"));
        RecordManager.getInstance().add(new RecordBean(pdf.getPath(), "2026/12/02"));
        RecordManager.getInstance().add(new RecordBean(img.getPath(), "2026/12/03"));

        HomeActivity home = Launcher.start();
        SignIn.tap(home.findViewById(R.id.ivRecord));
        // The controller is kept so the record screen can be paused and resumed after each detail
        // screen, which makes it reload from RecordManager.
        ActivityController<PrintRecordActivity> back = Robolectric.buildActivity(PrintRecordActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        Activity screen = back.get();
        RecyclerView list = screen.findViewById(R.id.rvList);
        // Rows may arrive after the screen is set up, so the test waits until all three are bound.
        SignIn.await(() -> list.getChildCount() == 3);
        // an image record shows its picture, a PDF record the document icon
        assertTrue(list.getChildAt(0).findViewById(R.id.ivCover).isShown());
        assertFalse(list.getChildAt(0).findViewById(R.id.ivImg).isShown());
        assertTrue(list.getChildAt(1).findViewById(R.id.ivImg).isShown());
        // The row shows the file's name, here the PDF's.
        assertEquals("b.pdf", SignIn.text(list.getChildAt(1), R.id.tvName));

        // manage mode: rows select, nothing selected asks for a pick, back leaves the mode
        SignIn.tap(screen.findViewById(R.id.ivManager));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.ivSelect).getVisibility());
        SignIn.tap(screen.findViewById(R.id.ivManager));
        assertEquals(screen.getString(R.string.no_select_tip), SignIn.toast());
        SignIn.tap(screen.findViewById(R.id.ivBack));
        assertFalse(screen.isFinishing());
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.ivSelect).getVisibility());
        SignIn.tap(screen.findViewById(R.id.ivManager));
        // Selecting the third row and tapping manage again opens the confirm dialog; confirming
        // leaves the first two records in their order.
        SignIn.tap(list.getChildAt(2));
        assertTrue(list.getChildAt(2).findViewById(R.id.ivSelect).isSelected());
        SignIn.tap(screen.findViewById(R.id.ivManager));
        SignIn.confirm();
        List<RecordBean> kept = RecordManager.getInstance().getCollectList();
        assertEquals(2, kept.size());
        assertEquals("2026/12/01", kept.get(0).getCreateDate());
        assertEquals(2, list.getAdapter().getItemCount());

        // detail of the PDF: its pages, a reprint, and a delete after confirm
        SignIn.tap(screen.findViewById(R.id.ivBack));
        SignIn.tap(list.getChildAt(1));
        Activity detail = SignIn.next();
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.pdfViewPager)).getAdapter().getCount());
        SignIn.tap(detail.findViewById(R.id.printExportLl));
        // The export button prints once more, adding one print job.
        assertEquals(1, Device.printed().length);
        SignIn.tap(detail.findViewById(R.id.ivDelete));
        SignIn.confirm();
        // Deleting the PDF record leaves only the image record.
        assertEquals(img.getPath(), RecordManager.getInstance().getCollectList().get(0).getPath());
        assertEquals(1, RecordManager.getInstance().getCollectList().size());
        back.pause().resume();

        // the image record's detail shows the picture
        SignIn.tap(list.getChildAt(0));
        detail = SignIn.next();
        assertTrue(detail.findViewById(R.id.ivImg).isShown());
        assertFalse(detail.findViewById(R.id.pdfViewPager).isShown());
        SignIn.tap(detail.findViewById(R.id.ivDelete));
        SignIn.confirm();
        // Once the last record is deleted and the screen reloads, the empty view shows and the
        // list is hidden.
        back.pause().resume();
        assertTrue(screen.findViewById(R.id.tvEmpty).isShown());
        assertFalse(list.isShown());
    }
}
