/*
 * Stand-in for the stark framework's StkProviderMultiAdapter: a BRVAH provider adapter whose items
 * all have the one item type given to the constructor (the type its single provider declares).
 */
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public abstract class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    private final int itemType;

    public StkProviderMultiAdapter(int itemType) {
        this.itemType = itemType;
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return itemType;
    }

    /** The number of data items, without headers and footers. */
    public int getRealDataCount() {
        return getData().size();
    }
}
