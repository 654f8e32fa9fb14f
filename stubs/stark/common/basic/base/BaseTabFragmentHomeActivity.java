/*
 * Stand-in for the stark framework's BaseTabFragmentHomeActivity: a tab host. Each FragmentViewBinder
 * pairs a fragment class with the view that selects it; a tap shows that fragment in the container
 * (made once, the others hidden) and calls onFragmentViewClick. The first binder is shown at start.
 */
package stark.common.basic.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public abstract class BaseTabFragmentHomeActivity<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {

    private List<FragmentViewBinder> mBinders;

    public abstract List<FragmentViewBinder> getFragmentViewBinders();

    public abstract int getFragmentContainerId();

    public abstract void onFragmentViewClick(View view);

    public abstract int getPageType();

    @Override
    protected void initView() {
        mBinders = getFragmentViewBinders();
        for (FragmentViewBinder binder : mBinders) {
            findViewById(binder.viewId).setOnClickListener(v -> selectTab(binder));
        }
        selectTab(mBinders.get(0));
    }

    @Override
    protected void initData() {
    }

    private void selectTab(FragmentViewBinder binder) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (FragmentViewBinder b : mBinders) {
            Fragment f = fm.findFragmentByTag(b.fragmentClass.getName());
            if (b == binder) {
                if (f == null) {
                    try {
                        f = b.fragmentClass.newInstance();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    ft.add(getFragmentContainerId(), f, b.fragmentClass.getName());
                } else {
                    ft.show(f);
                }
            } else if (f != null) {
                ft.hide(f);
            }
        }
        ft.commitNowAllowingStateLoss();
        onFragmentViewClick(findViewById(binder.viewId));
    }

    public static class FragmentViewBinder {
        public final Class<? extends Fragment> fragmentClass;
        public final int viewId;

        public FragmentViewBinder(Class<? extends Fragment> fragmentClass, int viewId) {
            this.fragmentClass = fragmentClass;
            this.viewId = viewId;
        }
    }
}
