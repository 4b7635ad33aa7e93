/*
 * Drives a list screen from view creation to loading. onViewCreated finds the list and empty views
 * and calls configureList, which makes items once and wraps the subclass adapter in a
 * HeaderFooterListAdapter. onActivityCreated then builds the loader and asks for the first page
 * only when items is empty. The loader answers through onLoadFinish, which appends to items and
 * notifies the wrapped adapter. items outlives the views, so a re-created view shows the kept rows
 * without a new request.
 */
package zj.health.patient.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;

import java.util.List;

import zj.health.patient.OnLoadingDialogListener;

/**
 * List fragment on a plain ListView: the loader fills items page by page through onLoadFinish.
 * items is created once; forceRefresh clears it and loads the first page again.
 */
abstract class AbsItemListFragment<E extends List<V>, V, A extends BaseAdapter> extends DialogFragment implements OnLoadingDialogListener<E> {

    /**
     * Set only in onActivityCreated when the list was empty; refresh and forceRefresh need it to
     * be set.
     */
    protected ListPagerRequestListener loader;
    protected ListView listView;
    protected TextView emptyView;
    protected E items;

    protected abstract E createListData();

    protected abstract ListPagerRequestListener createLoader();

    protected abstract A createAdapter(List<V> items);

    @Override
    public abstract int getLoadingText();

    public ListPagerRequestListener getLoader() {
        return loader;
    }

    protected boolean isEmpty() {
        return items == null || items.isEmpty();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_fragment_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (ListView) view.findViewById(android.R.id.list);
        emptyView = (TextView) view.findViewById(android.R.id.empty);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CrashTrail.getInstance().onItemClickEnter(view, position, AbsItemListFragment.class);
                onListItemClick((ListView) parent, view, position, id);
            }
        });
        // Runs after emptyView is found, because configureList makes it the list's empty view.
        configureList(getActivity(), listView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // configureList has already created items, so the first pass sees an empty list and loads;
        // a kept fragment whose items still hold rows skips the request.
        if (isEmpty()) {
            loader = createLoader();
            loader.requestIndex();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With listView null, getListAdapter returns null and notifyDataSetChanged does nothing,
        // while onLoadFinish still adds to items for the next view.
        listView = null;
        emptyView = null;
    }

    /**
     * Overrides must call super first: it makes items and the adapter.
     */
    protected void configureList(Activity activity, ListView listView) {
        if (items == null) {
            items = createListData();
        }
        listView.setAdapter(new HeaderFooterListAdapter<A>(listView, createAdapter(items)));
        listView.setEmptyView(emptyView);
    }

    public void onListItemClick(ListView l, View v, int position, long id) {
    }

    public ListView getListView() {
        return listView;
    }

    @SuppressWarnings("unchecked")
    protected HeaderFooterListAdapter<A> getListAdapter() {
        if (listView == null) {
            return null;
        }
        ListAdapter adapter = listView.getAdapter();
        if (adapter instanceof HeaderFooterListAdapter) {
            return (HeaderFooterListAdapter<A>) adapter;
        }
        // When ListView has put the adapter inside its own HeaderViewListAdapter, the one set in
        // configureList is one level down.
        if (adapter instanceof HeaderViewListAdapter) {
            return (HeaderFooterListAdapter<A>) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return null;
    }

    public void notifyDataSetChanged() {
        HeaderFooterListAdapter<A> root = getListAdapter();
        if (root != null) {
            // The inner adapter is the one built over items, so notifying it redraws the rows.
            root.getWrappedAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Loading shows no dialog from this fragment, because show and dismiss do nothing.
     */
    @Override
    public void show() {
    }

    @Override
    public void dismiss(Message msg) {
    }

    /**
     * Appends a loaded page; t may be null after a failed parse.
     */
    @Override
    public void onLoadFinish(E t) {
        // items is null only before configureList; a null page or list adds nothing, but the list
        // still redraws.
        if (t != null && items != null) {
            items.addAll(t);
        }
        notifyDataSetChanged();
    }

    /**
     * Loads the next page.
     */
    protected void refresh() {
        loader.requestNext();
    }

    /**
     * Empties the list and loads the first page again, with the loader's current params.
     */
    public void forceRefresh() {
        if (items != null) {
            items.clear();
        }
        // Notifies before the request so the old rows disappear while the first page loads.
        notifyDataSetChanged();
        loader.requestIndex();
    }

    protected void setEmptyText(int resId) {
        if (emptyView != null) {
            emptyView.setText(resId);
        }
    }

    protected void setEmptyText(String text) {
        if (emptyView != null) {
            emptyView.setText(text);
        }
    }
}
