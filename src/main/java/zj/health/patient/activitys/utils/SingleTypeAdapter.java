/*
 * A list adapter for rows that all share one layout. The first time a row view is inflated, the
 * views named by getChildViewIds are looked up once and kept in the row's tag. On every getView
 * the cached array becomes current, and update fills the row through imageView and setText. The
 * adapter keeps its own list of items, which setItems replaces.
 */
package zj.health.patient.activitys.utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter of one row layout: getChildViewIds names the row's views, and update fills them through
 * imageView(index) and setText(index, text) for the row being shown.
 */
public abstract class SingleTypeAdapter<E> extends BaseAdapter {

    private final LayoutInflater inflater;

    private final int layout;

    /**
     * Owned by the adapter; setItems copies into it, so later changes to the caller's collection
     * do not show.
     */
    private final List<E> items = new ArrayList<E>();

    /**
     * The child views of the row being bound. It is set in getView just before update, so
     * imageView and setText are only valid inside update.
     */
    private View[] current;

    public SingleTypeAdapter(Activity activity, int layout) {
        this.inflater = activity.getLayoutInflater();
        this.layout = layout;
    }

    protected abstract int[] getChildViewIds();

    protected abstract void update(int position, E item);

    /**
     * Shows a copy of items.
     */
    public void setItems(Collection<? extends E> items) {
        // Passing null clears the list and shows no rows.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public E getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The index is a position in the getChildViewIds array, not a view id. With ids {title, icon},
     * imageView(1) returns the icon view.
     */
    protected ImageView imageView(int index) {
        return (ImageView) current[index];
    }

    protected TextView setText(int index, CharSequence text) {
        // Casts without a check, so index must point at a TextView.
        TextView view = (TextView) current[index];
        view.setText(text);
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a new row runs findViewById. A recycled row reuses the array stored in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(layout, parent, false);
            int[] ids = getChildViewIds();
            View[] views = new View[ids.length];
            for (int i = 0; i < ids.length; i++) {
                views[i] = convertView.findViewById(ids[i]);
            }
            convertView.setTag(views);
        }
        current = (View[]) convertView.getTag();
        update(position, getItem(position));
        return convertView;
    }
}
