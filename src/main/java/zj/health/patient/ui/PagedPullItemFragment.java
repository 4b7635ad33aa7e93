/*
 * Adds footer-based paging to the pull-to-refresh list. The loading indicator is bound to the list
 * adapter but starts detached, and only setVisible adds it. When invoked as a scroll listener,
 * onScroll loads the next page once at least 20 items exist and neither a load nor a pull refresh
 * is in progress. show and dismiss track the running load, and dismiss also resets footer
 * visibility.
 */
package zj.health.patient.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.widget.AbsListView;
import android.widget.ListView;

import com.lanrelor.changhai.hospital.R;

import java.util.List;

public abstract class PagedPullItemFragment<V> extends ItemPullListFragment<List<V>,V> implements AbsListView.OnScrollListener {

    private ResourceLoadingIndicator loadingIndicator;
    private boolean hasRunning;

    @Override
    protected void configureList(Activity activity, ListView listView) {
        super.configureList(activity, listView);
        if (loadingIndicator != null) {
            loadingIndicator.setList(getListAdapter(), false);
        } else {
            loadingIndicator = new ResourceLoadingIndicator(activity, getLoadingText());
            // Unlike the non-pull variants, the first binding also leaves the footer out.
            loadingIndicator.setList(getListAdapter(),false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Unlike the other paged fragments, this one does not register itself as the scroll
        // listener.
        super.onActivityCreated(savedInstanceState);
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
        // pullRefresh is checked because onLoadFinish clears the list on a pull result, which
        // would discard a page appended meanwhile.
        if (isUsable() && !isEmpty() && loader != null && !hasRunning && !pullRefresh && items.size() >= 20 && !loader.hasMore()) {
            if (!loadingIndicator.isShow()) {
                loadingIndicator.setVisible(!loader.hasMore());
            } else {
                // Uses the inner ListView's positions. With 20 items, a last visible position of
                // 20 or more calls refresh() for the next page.
                ListView l = this.listView.getRefreshableView();
                if (listView != null && l.getLastVisiblePosition() >= items.size()) {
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
        // The base show does nothing, so hasRunning is the only state set.
        super.show();
        hasRunning = true;

    }

    @Override
    public void dismiss(Message msg) {
        super.dismiss(msg);
        this.hasRunning = false;
        loadingIndicator.setVisible(!loader.hasMore());
    }

}
