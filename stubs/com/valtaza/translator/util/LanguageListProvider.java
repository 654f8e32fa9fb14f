/*
 * Stand-in for the translator library's language lists: the recent picks (lanCodeList, loaded from
 * the "LanCode" preferences where the app keeps it) and the full list of target languages.
 */
package com.valtaza.translator.util;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stark.common.other.LanCode;

public class LanguageListProvider {
    private static final int MAX_RECENT = 5;
    public static List<LanCode> lanCodeList;

    /**
     * @return a copy of the recent picks, so a list shown from it is not changed under its adapter
     */
    public static List<LanCode> getLanCodes() {
        return new ArrayList<>(recent());
    }

    private static List<LanCode> recent() {
        if (lanCodeList == null) {
            String json = SPUtils.getInstance("LanCode").getString("lanCodeList");
            List<LanCode> saved = json.isEmpty() ? null : GsonUtils.fromJson(json, new TypeToken<List<LanCode>>() {}.getType());
            lanCodeList = saved != null ? saved : new ArrayList<>(Arrays.asList(LanCode.EN));
        }
        return lanCodeList;
    }

    public static List<LanCode> getMoreLanCodes() {
        List<LanCode> list = new ArrayList<>(Arrays.asList(LanCode.values()));
        list.remove(LanCode.AUTO);
        return list;
    }

    /**
     * Puts the pick first in the recent list, once, keeping at most MAX_RECENT.
     */
    public static void addLanCode(LanCode lanCode) {
        List<LanCode> list = recent();
        list.remove(lanCode);
        list.add(0, lanCode);
        while (list.size() > MAX_RECENT) list.remove(list.size() - 1);
    }
}
