/*
 * Lets headers and footers change after the adapter is set. The private constructor gives
 * HeaderViewListAdapter the same two lists that it keeps, so adding to them here changes what the
 * base class counts and shows.
 */
package zj.health.patient.ui;

import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Wraps an adapter with header and footer views that can be added and removed after the list
 * has its adapter.
 */
public class HeaderFooterListAdapter<E extends BaseAdapter> extends HeaderViewListAdapter {

    private final ListView list;

    private final ArrayList<ListView.FixedViewInfo> headers;

    private final ArrayList<ListView.FixedViewInfo> footers;

    private final E wrapped;

    public HeaderFooterListAdapter(ListView view, E adapter) {
        this(new ArrayList<ListView.FixedViewInfo>(), new ArrayList<ListView.FixedViewInfo>(), view, adapter);
    }

    private HeaderFooterListAdapter(ArrayList<ListView.FixedViewInfo> headers,
                                    ArrayList<ListView.FixedViewInfo> footers, ListView view, E adapter) {
        super(headers, footers, adapter);
        this.headers = headers;
        this.footers = footers;
        this.list = view;
        this.wrapped = adapter;
    }

    public HeaderFooterListAdapter<E> addHeader(android.view.View view) {
        headers.add(info(view));
        // HeaderViewListAdapter registers the ListView's observers on the wrapped adapter, so
        // notifying it makes the list redraw with the new count.
        wrapped.notifyDataSetChanged();
        return this;
    }

    public HeaderFooterListAdapter<E> addFooter(android.view.View view) {
        footers.add(info(view));
        wrapped.notifyDataSetChanged();
        return this;
    }

    @Override
    public boolean removeHeader(android.view.View view) {
        // The base class removes the view from the same shared list; the list is refreshed only
        // when a view was found.
        boolean removed = super.removeHeader(view);
        if (removed) {
            wrapped.notifyDataSetChanged();
        }
        return removed;
    }

    @Override
    public boolean removeFooter(android.view.View view) {
        boolean removed = super.removeFooter(view);
        if (removed) {
            wrapped.notifyDataSetChanged();
        }
        return removed;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E getWrappedAdapter() {
        return wrapped;
    }

    @Override
    public boolean isEmpty() {
        // Headers and footers are not counted, so the ListView's empty view can show even when
        // headers or footers exist.
        return wrapped.isEmpty();
    }

    private ListView.FixedViewInfo info(android.view.View view) {
        // FixedViewInfo is an inner class of ListView, which is why the list is kept.
        ListView.FixedViewInfo info = list.new FixedViewInfo();
        info.view = view;
        info.data = null;
        info.isSelectable = false;
        return info;
    }
}
