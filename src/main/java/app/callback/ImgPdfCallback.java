package app.callback;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.UriUtils;
import com.valtaza.pdf.lib.model.IPdfCreateListener;
import com.valtaza.print.lib.Printer;

import flc.ast.R;
import flc.ast.bean.RecordBean;
import flc.ast.manager.RecordManager;

import java.io.File;
import java.util.List;

import stark.common.basic.base.BaseNoModelActivity;

/**
 * Prints the PDF made from the images and records the print (Home's ID prints and the photo print).
 */
public final class ImgPdfCallback implements IPdfCreateListener {
    private final BaseNoModelActivity<?> activity;
    private final List<String> paths;

    public ImgPdfCallback(BaseNoModelActivity<?> activity, List<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public void onStart() {
        // The loading dialog opened here is closed at the start of onEnd.
        activity.showDialog(activity.getString(R.string.load_ing));
    }

    @Override
    public void onEnd(boolean success, String pdfPath) {
        activity.dismissDialog();
        if (!success) return;
        String title = FileUtils.getFileName(pdfPath);
        File pdfFile = new File(pdfPath);
        // The PDF is passed to the printer as a Uri built from the file path.
        Printer.printDoc(activity, title, UriUtils.file2Uri(pdfFile));

        // One record is stored per source image, not per PDF, so a two-sided card adds two
        // entries. Each date uses the "yyyy/MM/dd" format.
        for (String filePath : paths) {
            RecordManager.getInstance().add(new RecordBean(filePath, TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd")));
        }
    }
}
