/*
 * Test-side setup that the print and media tests call before starting the app. It writes a
 * solid-colour JPEG and passes its path and an output folder to the app through system properties.
 * It also registers a wrapper around Robolectric's media store provider. addMedia and image create
 * files, and printed lists what ended up in the output folder.
 */
package flc.ast;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The phone's devices for the print tests: the camera's picture file and the printer's out folder (the
 * settings the stand-ins read), the media store (Robolectric's, which unlike a phone's refuses the MIME type
 * "image/*" that the album save gives), pictures and files on the shared storage.
 */
public class Device {

    /**
     * setUp assigns this field and printed() reads it, so setUp must run first.
     */
    public static File printed;

    /** Call before Launcher.start(): a camera that shoots a w x h picture, an empty print folder. */
    public static void setUp(int w, int h) throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // The picture is written now, before the app can read camera.picture.
        System.setProperty("camera.picture", image(new File(dir, "shot.jpg"), w, h, 0xff3366cc).getPath());
        printed = new File(dir, "printed");
        System.setProperty("printer.out", printed.getPath());
        // The existing provider is kept so that the wrapper can pass every call on to it.
        ContentProvider media = ShadowContentResolver.getProvider(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        ContentProvider album = new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return media.query(u, p, s, a, o); }
            public String getType(Uri u) { return media.getType(u); }
            public Uri insert(Uri u, ContentValues v) {
                if ("image/*".equals(v.getAsString(MediaStore.MediaColumns.MIME_TYPE))) v.remove(MediaStore.MediaColumns.MIME_TYPE);
                return media.insert(u, v);
            }
            public int delete(Uri u, String s, String[] a) { return media.delete(u, s, a); }
            public int update(Uri u, ContentValues v, String s, String[] a) { return media.update(u, v, s, a); }
            public ParcelFileDescriptor openFile(Uri u, String m) throws FileNotFoundException { return media.openFile(u, m); }
        };
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        album.attachInfo(RuntimeEnvironment.getApplication(), info);
        // Registering under the media store authority routes all resolver calls for that authority
        // in the test to the wrapper.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, album);
    }

    public static File image(File file, int w, int h, int color) throws Exception {
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // eraseColor fills every pixel, but JPEG at quality 90 can shift the values slightly, so
        // callers compare within margins.
        bmp.eraseColor(color);
        try (OutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static long sAge;

    /** Puts a file on the phone's shared storage, older than the ones put before; returns its path. */
    public static String addMedia(String name, byte[] data) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), "Download/" + name);
        f.getParentFile().mkdirs();
        java.nio.file.Files.write(f.toPath(), data);
        // Each call increases sAge first, so files come out one, two, three minutes old and so on,
        // which fixes a newest-first order.
        f.setLastModified(System.currentTimeMillis() - ++sAge * 60000);
        return f.getPath();
    }

    public static String[] printed() {
        String[] list = printed.list();
        // File.list returns null when the folder does not exist yet, for example before anything
        // is printed, and that case becomes an empty array.
        return list == null ? new String[0] : list;
    }
}
