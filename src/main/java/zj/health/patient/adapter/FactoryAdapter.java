/*
 * A list adapter where each row is bound by a holder object. On the first inflate of a row,
 * createFactory builds the holder from the row's views and stores it in the tag. Every later
 * getView for that view reuses the holder and calls its init with the current item. Items live in
 * a list that add and addAll change, and each change calls notifyDataSetChanged.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * List adapter over items of one row layout: each row's holder comes from createFactory and is
 * kept in the row's tag.
 */
public abstract class FactoryAdapter<E> extends BaseAdapter {

    /**
     * The list passed to the constructor is stored as given, so the caller and the adapter share
     * it and changes from either side show after a refresh.
     */
    protected List<E> items;

    protected LayoutInflater inflater;

    /**
     * Binds one item to the row its holder was made for.
     */
    public interface ViewHolderFactory<E> {
        void init(E item, int position, FactoryAdapter<E> adapter);
    }

    /**
     * Holder that only needs the item.
     */
    public abstract static class ViewHolderFactoryAdapter<E> implements ViewHolderFactory<E> {

        public ViewHolderFactoryAdapter() {
        }

        @Override
        public void init(E item, int position, FactoryAdapter<E> adapter) {
            init(item);
        }

        public void init(E item) {
        }
    }

    /**
     * An item that shows as one text.
     */
    public interface AdapterSingleKeyListener {
        String getKey();
    }

    public FactoryAdapter(Context context) {
        // Starts with its own empty list.
        this(context, new ArrayList<E>());
    }

    public FactoryAdapter(Context context, List<E> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    protected abstract int getLayoutResourceId();

    protected abstract ViewHolderFactory<E> createFactory(View root);

    public void add(E item) {
        items.add(item);
        notifyDataSetChanged();
    }

    /**
     * Arrays.asList wraps the array as a fixed-size view, and its items are then copied into the
     * list by addAll.
     */
    public void add(E[] array) {
        addAll(Arrays.asList(array));
    }

    public void addAll(Collection<? extends E> collection) {
        items.addAll(collection);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public E getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderFactory<E> factory;
        // createFactory runs once per inflated row view, not once per item, so a holder must not
        // keep state tied to one item.
        if (convertView == null) {
            convertView = inflater.inflate(getLayoutResourceId(), parent, false);
            factory = createFactory(convertView);
            convertView.setTag(factory);
        } else {
            factory = (ViewHolderFactory<E>) convertView.getTag();
        }
        // Runs on every call, recycled or not, so init must set every view it touches.
        factory.init(getItem(position), position, this);
        return convertView;
    }
}
