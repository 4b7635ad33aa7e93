/*
 * Scroll listener that loads the next page when the top of the list is reached. When the first row
 * is visible and no loading indicator is showing, it shows the indicator and calls requestNext.
 * The BaseAdapter it counts is unwrapped from the indicator's adapter, either at construction or
 * on a later scroll.
 */
package zj.health.patient.list;

import android.widget.AbsListView;
import android.widget.BaseAdapter;

import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.ResourceLoadingIndicator;

public class ListViewScrollHeader implements AbsListView.OnScrollListener {

    private ResourceLoadingIndicator indicator;
    private ListPagerRequestListener pagerRequestListener;
    private BaseAdapter adapter;

    public ListViewScrollHeader(ListPagerRequestListener pagerRequestListener, ResourceLoadingIndicator indicator){
        this.pagerRequestListener = pagerRequestListener;
        this.indicator = indicator;
        if(this.indicator.getAdapter()!=null)
            adapter = this.indicator.getAdapter().getWrappedAdapter();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // A showing indicator marks a request in flight, so scrolling does not start another.
        if(indicator.isShow()) return;
        // The lazy lookup covers an indicator whose adapter is set after this listener is built;
        // until then, scroll events are ignored.
        if(adapter==null){
            if(indicator.getAdapter()==null) return;
            adapter = indicator.getAdapter().getWrappedAdapter();
            if(adapter==null) return;
        }
        if(adapter.getCount()  < 20||pagerRequestListener.hasMore())
            return;

        if (view.getFirstVisiblePosition() == 0){

            indicator.setVisible(true);
            pagerRequestListener.requestNext();
        }
    }
}
