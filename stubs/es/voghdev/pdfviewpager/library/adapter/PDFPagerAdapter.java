/*
 * Stand-in for the PdfViewPager library's PDFPagerAdapter: one page view per page of a PDF file, rendered with
 * android.graphics.pdf.PdfRenderer, or where that can't run (as under Robolectric) with pdfbox-android's renderer.
 * Where neither opens the file, it shows one page that says its number.
 */
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;

public class PDFPagerAdapter extends PagerAdapter {
    private final Context mContext;
    /**
     * Nothing here closes this renderer or mDoc, unlike the library's PDFPagerAdapter, whose
     * close() releases them.
     */
    private PdfRenderer mRenderer;
    private PDDocument mDoc;

    public PDFPagerAdapter(Context context, String pdfPath) {
        mContext = context;
        try {
            mRenderer = new PdfRenderer(ParcelFileDescriptor.open(new File(pdfPath),
                    ParcelFileDescriptor.MODE_READ_ONLY));
        } catch (Exception | LinkageError e) {
            mRenderer = null;
            try {
                mDoc = PDDocument.load(new File(pdfPath));
            } catch (Exception e2) {
                mDoc = null;
            }
        }
    }

    @Override
    public int getCount() {
        // Where no file opened, this counts one page showing its number; the library's adapter
        // counts none then.
        return mRenderer != null ? mRenderer.getPageCount() : mDoc != null ? mDoc.getNumberOfPages() : 1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        if (mRenderer != null) {
            try (PdfRenderer.Page page = mRenderer.openPage(position)) {
                Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * 2, page.getHeight() * 2, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // Pages are plain ImageViews without pinch zoom, unlike the library's zoomable
                // pages.
                ImageView imageView = new ImageView(mContext);
                imageView.setImageBitmap(bitmap);
                view = imageView;
            } catch (Exception e) {
                view = null;
            }
        }
        if (mDoc != null) {
            try {
                ImageView imageView = new ImageView(mContext);
                imageView.setImageBitmap(new PDFRenderer(mDoc).renderImage(position, 2));
                view = imageView;
            } catch (Exception e) {
                view = null;
            }
        }
        if (view == null) {
            TextView textView = new TextView(mContext);
            textView.setGravity(Gravity.CENTER);
            textView.setText(String.valueOf(position + 1));
            view = textView;
        }
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
