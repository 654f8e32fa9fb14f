package flc.ast.manager;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import flc.ast.bean.RecordBean;
import stark.common.basic.collect.BaseCollectManager;

/**
 * Persists the RecordBean list under the key "record" in the "print" preferences.
 */
public final class RecordManager extends BaseCollectManager<RecordBean> {

    public static RecordManager instance;

    /**
     * Lazily creates the shared instance. The lock is taken only while it is still null.
     */
    public static RecordManager getInstance() {
        if (instance == null) {
            synchronized (RecordManager.class) {
                if (instance == null) {
                    instance = new RecordManager();
                }
            }
        }
        return instance;
    }

    @Override
    public String getKey() {
        return "record";
    }

    @Override
    public String getSpName() {
        return "print";
    }

    @Override
    public Type getListType() {
        // The anonymous subclass keeps the full generic list type so Gson can rebuild
        // RecordBean elements.
        return new TypeToken<List<RecordBean>>() {
        }.getType();
    }
}
