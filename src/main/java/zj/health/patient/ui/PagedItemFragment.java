/*
 * Adds scroll-driven paging to ItemListFragment, using a footer loading indicator. configureList
 * binds the indicator to the list adapter, creating it on the first call and adding the footer
 * only then. onScroll asks for the next page once the list holds at least 20 items and no load is
 * running. show and dismiss bracket each load through hasRunning.
 */
package zj.health.patient.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.widget.AbsListView;
import android.widget.ListView;

import com.lanrelor.changhai.hospital.R;

import java.util.List;

public abstract class PagedItemFragment<V> extends ItemListFragment<List<V>, V> implements AbsListView.OnScrollListener {

    private ResourceLoadingIndicator loadingIndicator;
    private boolean hasRunning;

    @Override
    protected void configureList(Activity activity, ListView listView) {
        super.configureList(activity, listView);
        if (loadingIndicator != null) {
            // On later calls the existing indicator is rebound to the new adapter without adding
            // it, so showing starts false.
            loadingIndicator.setList(getListAdapter(), false);
        } else {
            loadingIndicator = new ResourceLoadingIndicator(activity, getLoadingText());
            loadingIndicator.setList(getListAdapter());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getListView().setOnScrollListener(this);
    }

    @Override
    public int getLoadingText() {
        return R.string.list_end_load_text;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // The first qualifying scroll only shows the footer. A later scroll whose last visible
        // position is at or beyond items.size() calls refresh() for the next page, for example
        // position 20 with 20 items.
        if (isUsable() && !isEmpty() && loader != null && !hasRunning && items.size() >= 20 && !loader.hasMore()) {
            if (!loadingIndicator.isShow()) {
                loadingIndicator.setVisible(!loader.hasMore());
            } else {
                if (listView != null && listView.getLastVisiblePosition() >= items.size()) {
                    showMore();
                }
            }
        }
    }

    private void showMore() {
        refresh();
    }

    @Override
    public void show() {
        hasRunning = true;
    }

    /**
     * Clears hasRunning after the base dismiss, then sets footer visibility from the loader.
     */
    @Override
    public void dismiss(Message msg) {
        super.dismiss(msg);
        this.hasRunning = false;
        loadingIndicator.setVisible(!loader.hasMore());
    }
}
