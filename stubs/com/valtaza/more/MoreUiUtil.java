/*
 * Stand-in for the maker's "more" library (not served by any registry): the user's
 * personal-recommendation switch, kept as a preference (on unless set off).
 */
package com.valtaza.more;

import com.blankj.utilcode.util.SPUtils;

public class MoreUiUtil {

    public static boolean isPersonalRecommendOpened() {
        return SPUtils.getInstance("more").getBoolean("personalRecommend", true);
    }

    public static void setPersonalRecommendOpened(boolean opened) {
        SPUtils.getInstance("more").put("personalRecommend", opened);
    }
}
