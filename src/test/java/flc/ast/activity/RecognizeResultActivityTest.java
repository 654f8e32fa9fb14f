/*
 * Drives text recognition from the camera to the result screen with the ToolSteps and SignIn
 * helpers. A bitmap is handed to the camera, and the result screen is awaited until its loading
 * dialog closes; then its text, toasts and clipboard are checked. A second test puts a fake
 * picture store behind the album picker, so the chosen file is one that cannot be decoded.
 */
package flc.ast.activity;

import static flc.ast.SignIn.*;
import static flc.ast.activity.ToolSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.picselect.activity.PictureSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import flc.ast.Launcher;
import flc.ast.factory.IdCameraActivity;
import yzmy.sjdy.nuom.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class RecognizeResultActivityTest {

    @Test
    public void shotTextIsRecognisedLineByLineCopiedAndRetaken() throws Exception {
        IdCameraActivity camera = camera(false);
        assertEquals("文字识别", text(camera, R.id.tvCameraTitle));
        Launcher.screenshot(camera, "ocr_camera");
        shoot(camera, page("Hello World", "Second line"));
        // answered waits for the loading dialog to close; the two drawn lines come back joined by
        // a newline.
        RecognizeResultActivity result = answered(next());
        Launcher.screenshot(result, "ocr_result");
        assertEquals("Hello World\nSecond line", text(result, R.id.tvResult));
        assertEquals(result.getString(R.string.rec_done), toast());

        tap(result.findViewById(R.id.ivCopy));
        assertEquals("Hello World\nSecond line", clip());
        assertEquals(result.getString(R.string.copied), toast());

        // retake: a picture without text leaves nothing to copy or translate
        tap(result.findViewById(R.id.takePhotoIv));
        // Retaking opens a new camera as the next started activity, but the answer lands on the
        // same result screen, so answered is given result and not next().
        shoot(next(), page());
        answered(result);
        assertEquals("", text(result, R.id.tvResult));
        tap(result.findViewById(R.id.ivCopy));
        assertEquals(result.getString(R.string.recognize_no_text), toast());
        tap(result.findViewById(R.id.transferClickCb));
        assertEquals(result.getString(R.string.no_text_to_translate), toast());
    }

    /** The phone's picture store, holding one file. */
    public static class Store extends ContentProvider {
        /**
         * Set by the test before the provider is registered; static because Robolectric creates
         * the provider instance itself.
         */
        static String path;

        public boolean onCreate() { return true; }

        /**
         * Ignores selection, arguments and order, so every query gets exactly one row holding
         * path. The row has one value, so the projection must have one column, because
         * MatrixCursor rejects a row whose length differs from the column count.
         */
        public Cursor query(Uri uri, String[] cols, String sel, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(cols);
            c.addRow(new Object[]{path});
            return c;
        }

        public String getType(Uri uri) { return null; }

        /**
         * Insert, delete and update change nothing; the store only answers queries.
         */
        public Uri insert(Uri uri, ContentValues v) { return null; }

        public int delete(Uri uri, String s, String[] a) { return 0; }

        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void albumFileThatIsNoPictureFailsAndClosesTheLoadingDialog() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "scan.jpg");
        // Plain text under a .jpg name, so the store offers it as a picture but decoding it fails.
        Files.writeString(file.toPath(), "not a picture");
        Store.path = file.getPath();
        Robolectric.setupContentProvider(Store.class, MediaStore.AUTHORITY);
        IdCameraActivity camera = camera(false);
        tap(camera.findViewById(R.id.ivAlbum));
        PictureSelectActivity picker = next();
        // The picker's layout is reached by position: the first child of the content view holds
        // the list as its own first child, and the list's first row is the stored file.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        tap(((RecyclerView) root.getChildAt(0)).getChildAt(0));
        RecognizeResultActivity result = answered(next());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", text(result, R.id.tvResult));
        assertEquals("no picture to recognise", toast());
    }
}
