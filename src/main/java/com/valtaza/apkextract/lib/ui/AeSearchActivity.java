/*
 * Search screen that embeds an AeAppListFragment and sends keywords to the AeAppSearcher
 * singleton. A SearchQueryListener watches the SearchView's query text, and search() passes the
 * keyword to the searcher along with a DelegateCallback bound to this activity. Back clicks and a
 * deferred task posted to the search view go through numbered dispatcher objects. The searcher is
 * released in onDestroy.
 */
package com.valtaza.apkextract.lib.ui;

import handlers.ClickDispatcher;
import handlers.RunnableDispatcher;

import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.valtaza.apkextract.lib.R;
import com.valtaza.apkextract.lib.databinding.ActivityAeSearchBinding;
import com.valtaza.apkextract.lib.model.AeAppSearcher;

import flc.ast.factory.DelegateCallback;

import widget.SearchQueryListener;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.StatusBarUtils;

public class AeSearchActivity extends BaseNoModelActivity<ActivityAeSearchBinding> {
    public AeAppListFragment mAppListFragment;

    /**
     * Static forwarder to the private goBack; expandSearchView does the same for showSearchView.
     */
    public static void onBackClick(AeSearchActivity aeSearchActivity, View view) {
        aeSearchActivity.goBack(view);
    }

    public static void expandSearchView(AeSearchActivity aeSearchActivity) {
        aeSearchActivity.showSearchView();
    }

    private void goBack(View view) {
        onBackPressed();
    }

    private void showSearchView() {
        // Calling setIconified(false) expands the SearchView so that its query field is open.
        mDataBinding.searchView.setIconified(false);
    }

    public final void search(String keyword) {
        AeAppSearcher.getInstance().search(keyword, new DelegateCallback(this, 2));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new ClickDispatcher(this, 8));

        // The posted task runs only after the search view's message queue reaches it, not during
        // initView.
        mDataBinding.searchView.post(new RunnableDispatcher(this, 17));
        mDataBinding.searchView.setOnQueryTextListener(new SearchQueryListener(this));

        // The fragment is kept in a public field, so code outside this class can reach it.
        mAppListFragment = new AeAppListFragment();
        FragmentUtils.add(getSupportFragmentManager(), mAppListFragment, R.id.fl_ae_app_list_container);
    }

    @Override
    public int onCreate() {
        // Makes the status bar transparent with dark text before the layout id is returned for
        // inflation.
        StatusBarUtils.setStatusBarTranslate(this);
        StatusBarUtils.setSystemStatusTextColor(true, this);

        return R.layout.activity_ae_search;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the searcher singleton when the screen is destroyed.
        AeAppSearcher.getInstance().release();
    }
}
