/*
 * Gives ItemListMultiTypeFragment, whose items are TypeModel values, the same footer-based paging
 * used elsewhere. configureList attaches a loading indicator to the list adapter, creating and
 * adding it on the first call and only rebinding it afterwards. The fragment registers itself as
 * the scroll listener, and onScroll loads the next page when at least 20 items exist and no load
 * is running, as tracked by show and dismiss.
 */
package zj.health.patient.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.widget.AbsListView;
import android.widget.ListView;

import com.lanrelor.changhai.hospital.R;

import java.util.List;

import zj.health.patient.model.TypeModel;

public abstract class PagedItemMultiTypeFragment<V extends TypeModel> extends ItemListMultiTypeFragment<List<V>, V> implements AbsListView.OnScrollListener {

    private ResourceLoadingIndicator loadingIndicator;
    private boolean hasRunning;

    @Override
    protected void configureList(Activity activity, ListView listView) {
        super.configureList(activity, listView);
        if (loadingIndicator != null) {
            // The rebinding path leaves the footer detached until setVisible adds it.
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
        // The first qualifying scroll shows the footer. Once it is shown, reaching a last visible
        // position of items.size() or beyond, for example 20 with 20 items, calls refresh() to
        // request the next page.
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
     * The base dismiss runs first. hasRunning is then cleared so scrolling can trigger another
     * load, and footer visibility is updated.
     */
    @Override
    public void dismiss(Message msg) {
        super.dismiss(msg);
        this.hasRunning = false;
        loadingIndicator.setVisible(!loader.hasMore());
    }
}
