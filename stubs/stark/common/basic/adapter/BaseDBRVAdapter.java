/*
 * Stand-in for the stark framework's BaseDBRVAdapter: a BRVAH adapter whose item views are
 * data-binding layouts (BRVAH's BaseDataBindingHolder binds them).
 */
package stark.common.basic.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

public class BaseDBRVAdapter<T, DB extends ViewDataBinding> extends BaseQuickAdapter<T, BaseDataBindingHolder<DB>> {

    /** brVariableId: the binding variable set to the item, 0 for none. */
    private final int brVariableId;

    public BaseDBRVAdapter(int layoutResId, int brVariableId) {
        super(layoutResId);
        this.brVariableId = brVariableId;
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<DB> holder, T item) {
        DB db = holder.getDataBinding();
        if (db != null && brVariableId != 0) {
            db.setVariable(brVariableId, item);
            db.executePendingBindings();
        }
    }
}
