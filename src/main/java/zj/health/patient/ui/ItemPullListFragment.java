/*
 * Base for pull-to-refresh list screens. Subclasses supply the backing list, an item adapter and a
 * ListPagerRequestListener loader, and this class wires them to a PullToRefreshListView.
 * onViewCreated finds the views, creates the list once through configData and wraps the subclass
 * adapter in a HeaderFooterListAdapter. onActivityCreated creates the loader and forces a refresh
 * when there are no items, and a pull gesture calls loader.requestIndex with pullRefresh set.
 * Results arrive in onLoadFinish and dismiss ends the refresh animation. Items survive view
 * recreation, while onDestroyView clears the view references.
 */
package zj.health.patient.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanrelor.changhai.hospital.R;

import java.util.List;

import zj.health.patient.AppConfig;
import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.adapter.FactoryAdapter;

public abstract class ItemPullListFragment<E extends List<V>, V> extends DialogFragment implements OnLoadingDialogListener<E> {

    /**
     * Created in onActivityCreated, and only while the list is empty.
     */
    protected ListPagerRequestListener loader;
    protected PullToRefreshListView listView;
    protected TextView emptyView;
    /**
     * pullRefresh marks that the pending load came from a pull gesture, so onLoadFinish replaces
     * the items instead of appending to them.
     */
    protected boolean listShown, pullRefresh;
    private static final String TAG = "ItemPullListFragment";
    private static final boolean DEBUG = AppConfig.DEBUG;
    /**
     * Backing data shared with the adapter. It is created once and kept across view recreation, so
     * updates are made by mutating this list and notifying the adapter.
     */
    protected E items;


    /**
     * Creates the items lazily so that a recreated view reuses the existing data. A null from
     * createListData is rejected with a NullPointerException.
     */
    private void configData() {
        if (this.items == null) {
            this.items = this.createListData();
            if (items == null) {
                throw new NullPointerException("createListData can not return  null");
            }
        }
    }

    protected abstract E createListData();

    protected abstract FactoryAdapter<V> createAdapter(List<V> items);

    protected abstract ListPagerRequestListener createLoader();

    public ListPagerRequestListener getLoader() {
        return loader;
    }

    protected boolean isEmpty() {
        return items == null || items.isEmpty();
    }

    @Override
    public abstract int getLoadingText();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only an empty list gets a new loader and a forced refresh, which puts the pull view into
        // its refreshing state.
        if (isEmpty()) {
            loader = createLoader();
            refresh(true);
        }
    }

    @Override
    public void show() {

    }

    @Override
    public void dismiss(Message msg) {
        loadComplete();
        this.setEmpty();
        // For any message code other than 200, non-empty data is redrawn and pullRefresh is reset.
        // With 200, pullRefresh is left for onLoadFinish to consume.
        if (msg.what != 200) {
            if (!items.isEmpty()) {
                notifyDataSetChanged();
            }
            pullRefresh = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_fragment_pull_list, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listShown = false;
        emptyView = null;
        listView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout must hold a PullToRefreshListView with this id, or the cast fails.
        listView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
        // Clicks are registered on the pull view and long clicks on the inner ListView. Both
        // forward to overridable hooks, with the parent cast to ListView.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CrashTrail.getInstance().onItemClickEnter(view, position, ItemPullListFragment.class);
                onListItemClick((ListView) parent, view, position, id);
            }
        });
        listView.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return onListItemLongClick((ListView) parent, view, position, id);
            }
        });
        emptyView = (TextView) view.findViewById(android.R.id.empty);
        // Runs before the refresh listener is attached. Subclasses override it to add footer views
        // once the adapter exists.
        configureList(getActivity(), getListView());
        listView.setScrollEmptyView(false);

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Stamps the pull header with the current time, then flags pullRefresh so the
                // results replace the list.
                setLastTime();
                pullRefresh = true;
                if (DEBUG) Log.d(TAG, "onRefresh start request");
                loader.requestIndex();
            }
        });
    }

    protected void configureList(Activity activity, ListView listView) {
        configData();
        // The adapter must be built after configData, since createAdapter(items) receives the
        // backing list.
        listView.setAdapter(createAdapter());
    }

    private void setLastTime() {
        // Formats the current time as an abbreviated date and time for the last-updated label.
        String label = DateUtils.formatDateTime(getActivity(),
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        listView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
    }

    public void onListItemClick(ListView l, View v, int position, long id) {

    }

    public boolean onListItemLongClick(ListView l, View v, int position, long id) {
        return false;
    }


    /**
     * When items is null the results are dropped, but the adapter is still notified. Example: a
     * pull refresh with 20 old items and 10 results leaves 10 items, while a next-page load of 10
     * appends to make 30.
     */
    @Override
    public void onLoadFinish(E t) {
        if (items != null) {
            if (pullRefresh) {
                pullRefresh = false;
                items.clear();
            }
            items.addAll(t);

        }
        notifyDataSetChanged();
    }

    private void setEmpty() {
        if (listView != null) {
            if (listView.getRefreshableView().getEmptyView() == null) {
            }
        }
    }


    /**
     * Wraps the subclass adapter so header and footer views, such as the loading indicator, can be
     * added. A null adapter is rejected.
     */
    protected HeaderFooterListAdapter<FactoryAdapter<V>> createAdapter() {
        FactoryAdapter<V> adapter = createAdapter(items);
        if (adapter == null) {
            throw new NullPointerException("adapter can not null");
        }
        return new HeaderFooterListAdapter<>(getListView(), adapter);
    }

    public ListView getListView() {
        return this.listView.getRefreshableView();
    }

    /**
     * ListView wraps its adapter in a HeaderViewListAdapter when it has header or footer views, so
     * this unwraps it to reach the HeaderFooterListAdapter. It returns null when there is no view.
     */
    @SuppressWarnings("unchecked")
    protected HeaderFooterListAdapter<FactoryAdapter<V>> getListAdapter() {
        ListAdapter adapter = null;
        if (listView != null) {
            adapter = this.listView.getRefreshableView().getAdapter();
            if (adapter instanceof HeaderViewListAdapter) {
                adapter = (HeaderFooterListAdapter<FactoryAdapter<V>>) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            } else {
                adapter = (HeaderFooterListAdapter<FactoryAdapter<V>>) adapter;
            }
        }
        return (HeaderFooterListAdapter<FactoryAdapter<V>>) adapter;
    }

    @SuppressWarnings("unchecked")
    public ItemPullListFragment<E, V> notifyDataSetChanged() {
        HeaderFooterListAdapter<FactoryAdapter<V>> root = getListAdapter();
        if (root != null) {
            FactoryAdapter<V> adapter = root.getWrappedAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        return this;
    }

    protected ItemPullListFragment<E, V> setListAdapter(ListAdapter adapter) {
        if (listView != null) {
            listView.setAdapter(adapter);
        }
        return this;
    }

    protected void refresh() {
        refresh(false);
    }

    /**
     * true shows the refreshing state, while false asks the loader for the next page, as the paged
     * subclasses do on scroll.
     */
    private void refresh(boolean forceRefresh) {
        if (forceRefresh) {
            listRegresh();
        } else {
            loader.requestNext();
        }
    }

    protected void listRegresh() {
        if (listView != null) {
            listView.setRefreshing();
        }
    }

    /**
     * The null check lets a load that finishes after onDestroyView complete without touching a
     * released view.
     */
    protected void loadComplete() {
        if (listView != null) {
            listView.onRefreshComplete();
        }
    }

    /**
     * Both overloads do nothing while the view is not created.
     */
    protected ItemPullListFragment<E, V> setEmptyText(final String message) {
        if (emptyView != null) {
            emptyView.setText(message);
        }
        return this;
    }

    protected ItemPullListFragment<E, V> setEmptyText(final int resId) {
        if (emptyView != null) {
            emptyView.setText(resId);
        }
        return this;
    }
}
