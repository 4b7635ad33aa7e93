/*
 * Scroll listener that asks for the next page when the user reaches the bottom of a ListView.
 * setFootListener must be called before scrolling, because it attaches the footer to the list and
 * onScroll throws without one. On each scroll event it checks that at least a full page is loaded
 * and the footer is hidden. When the last adapter row is visible, it shows the footer and calls
 * loadMore.
 */
package zj.health.patient.list;

import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lanrelor.changhai.hospital.R;

public class ListViewScroll implements AbsListView.OnScrollListener {

    private ListView mListView;
    private OnListViewLoadMore listViewLoadMore;
    private OnListFootListener footListener;
    private int pageSize;

    public ListViewScroll(ListView listview) {
        this(listview, 20);
    }

    public ListViewScroll(ListView listview, int pageSize) {
        this.mListView = listview;
        this.pageSize = pageSize;
    }

    public interface OnListViewLoadMore {
        void loadMore();
    }

    public void setListViewLoadMore(OnListViewLoadMore loader) {
        this.listViewLoadMore = loader;
    }

    public OnListViewLoadMore getListViewLoadMore() {
        return this.listViewLoadMore;
    }

    public void setFootListener(OnListFootListener listFootListener) {
        this.footListener = listFootListener;
        this.mListView.addFooterView(listFootListener.getView(), null, false);
    }

    public OnListFootListener getFootListener() {
        return this.footListener;
    }

    /**
     * Leaves the footer visible, so the visibility check in onScroll stops any further loadMore
     * calls.
     */
    public void setEnd() {
        this.footListener.gone(false);
        this.footListener.setLoadText(R.string.list_end);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if(mListView != null){
            if(footListener == null){
                throw new NullPointerException("footView is null");
            }
            ListAdapter adapter = mListView.getAdapter();
            if(adapter==null) return;
            int count = adapter.getCount();
            // Fewer than pageSize rows means the first page came back short, so there is nothing
            // more to load. With the default of 20, a 15-row list never loads more. A visible
            // footer means a load is already running or setEnd was called, and returning here
            // keeps loadMore from firing twice.
            if(count < pageSize || footListener.isVisibility()){
                return;
            }
            if (mListView.getLastVisiblePosition() == count - 1) {
                // With no loader set, the footer stays hidden and nothing happens.
                if (listViewLoadMore != null) {
                    footListener.gone(false);
                    listViewLoadMore.loadMore();
                }
            }
        }
    }
}
