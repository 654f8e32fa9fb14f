/*
 * Stand-in for the maker's "more" library (not served by any registry): whether the Mine tab
 * offers the personal-recommendation setting, kept as a preference (on unless set off).
 */
package com.valtaza.more;

import com.blankj.utilcode.util.SPUtils;

public class MorePrefUtil {

    public static boolean showPersonalRecommend() {
        return SPUtils.getInstance("more").getBoolean("showPersonalRecommend", true);
    }
}
