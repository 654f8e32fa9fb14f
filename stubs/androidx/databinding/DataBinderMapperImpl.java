/*
 * Stand-in for the app-level mapper that the data binding compiler generates: it merges the app's mapper
 * flc.ast.DataBinderMapperImpl with the mappers it depends on, and asks each in turn.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

class DataBinderMapperImpl {
    private final List<DataBinderMapper> mMappers = new ArrayList<>();

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName("flc.ast.DataBinderMapperImpl").newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void addMapper(DataBinderMapper mapper) {
        mMappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    ViewDataBinding getDataBinder(View view, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            // Each mapper always gets a null component here, where the runtime's merged mapper
            // passes on the caller's DataBindingComponent.
            ViewDataBinding binding = mapper.getDataBinder(null, view, layoutId);
            if (binding != null) return binding;
        }
        return null;
    }

    int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mMappers) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) return layoutId;
        }
        return 0;
    }
}
