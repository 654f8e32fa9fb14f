/*
 * Orders items by the mode fixed at construction: mode 0 sorts MyImgAndVideoBean entries by date,
 * latest first, and any other mode sorts Flash values by ascending ordinal.
 */
package app.compare;

import com.otaliastudios.cameraview.controls.Flash;

import flc.ast.bean.MyImgAndVideoBean;

import java.util.Comparator;

public final class ItemComparator implements Comparator {
    public final int mode;

    public ItemComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Comparing obj2 against obj reverses the natural date order.
                return ((MyImgAndVideoBean) obj2).getDate().compareTo(((MyImgAndVideoBean) obj).getDate());
            case 1:
                return ((Flash) obj).ordinal() - ((Flash) obj2).ordinal();
            default:
                return ((Flash) obj).ordinal() - ((Flash) obj2).ordinal();
        }
    }
}
