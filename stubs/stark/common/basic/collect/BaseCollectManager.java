/*
 * Stand-in for the stark framework's BaseCollectManager: keeps a list of beans as JSON (Gson)
 * under getKey() in the SharedPreferences file getSpName().
 */
package stark.common.basic.collect;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseCollectManager<T> {

    private final Gson gson = new Gson();

    public abstract String getKey();

    public abstract String getSpName();

    public abstract Type getListType();

    public synchronized List<T> getCollectList() {
        String json = prefs().getString(getKey(), null);
        List<T> list = json == null ? null : gson.fromJson(json, getListType());
        return list == null ? new ArrayList<>() : list;
    }

    public synchronized void add(T item) {
        List<T> list = getCollectList();
        list.add(item);
        save(list);
    }

    public synchronized void del(T item) {
        List<T> list = getCollectList();
        list.remove(item);
        save(list);
    }

    private void save(List<T> list) {
        prefs().edit().putString(getKey(), gson.toJson(list)).apply();
    }

    private SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(getSpName(), Context.MODE_PRIVATE);
    }
}
