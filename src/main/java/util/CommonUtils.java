/*
 * Builds the dated groups for the picture and video lists from plain file paths, using each file's
 * modification time both to order the paths and to name their day.
 */
package util;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

import flc.ast.bean.MediaItem;
import flc.ast.bean.MyImgAndVideoBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommonUtils {

    /**
     * Groups the paths by the day their file was last changed, newest day first. Every item and
     * group starts unselected.
     */
    public static List<MyImgAndVideoBean> convertPaths(List<String> paths) {
        // LinkedHashMap keeps the groups in first-seen order, which after the sort means newest
        // day first.
        Map<String, List<MediaItem>> groups = new LinkedHashMap<>();
        // Sorting a copy leaves the caller's list unchanged.
        List<String> sorted = new ArrayList<>(paths);
        sorted.sort((a, b) -> Long.compare(FileUtils.getFileLastModified(b), FileUtils.getFileLastModified(a)));
        for (String path : sorted) {
            // Files changed at 23:50 and at 00:10 the next day land in different groups, even
            // though only minutes apart.
            String date = TimeUtils.millis2String(FileUtils.getFileLastModified(path), "yyyy-MM-dd");
            groups.computeIfAbsent(date, k -> new ArrayList<>()).add(new MediaItem(path, false));
        }
        List<MyImgAndVideoBean> list = new ArrayList<>();
        for (Map.Entry<String, List<MediaItem>> entry : groups.entrySet()) {
            list.add(new MyImgAndVideoBean(entry.getKey(), entry.getValue(), false));
        }
        return list;
    }
}
