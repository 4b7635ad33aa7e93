/*
 * A list adapter for rows with several layouts. getItemViewType takes the type from the item
 * itself, and that type picks both the layout and the holder when a row is first inflated. The
 * holder is kept in the row's tag and bound again with init on each getView.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanrelor.changhai.hospital.adapter.MultiTypeViewTypeListener;

import java.util.List;

import zj.health.patient.model.TypeModel;

/**
 * List adapter whose rows have several layouts: the view type of an item is its
 * MultiTypeViewTypeListener type or its TypeModel type. Subclasses give getViewTypeCount.
 */
public abstract class MultiTypeFactoryAdapter<E> extends BaseAdapter {

    /**
     * The list is stored as given, shared with the caller.
     */
    protected List<E> items;

    protected LayoutInflater inflater;

    /**
     * Binds one item to a row of its view type.
     */
    public interface MultiTypeViewHolderFactory<E> {
        void init(E item, int position, MultiTypeFactoryAdapter<?> adapter);
    }

    public MultiTypeFactoryAdapter(Context context, List<E> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    protected abstract int getChildLayoutId(int viewType);

    /**
     * Given the inflated view and its type; the holder is stored in the tag and reused for later
     * items of the same type.
     */
    protected abstract MultiTypeViewHolderFactory<E> createViewHolder(View view, int viewType);

    @Override
    public int getCount() {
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

    /**
     * An item that implements both interfaces takes the MultiTypeViewTypeListener type. Anything
     * else is type 0. A TypeModel with type 2 needs getViewTypeCount of at least 3.
     */
    @Override
    public int getItemViewType(int position) {
        E item = getItem(position);
        if (item instanceof MultiTypeViewTypeListener) {
            return ((MultiTypeViewTypeListener) item).getType();
        }
        if (item instanceof TypeModel) {
            return ((TypeModel) item).type;
        }
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MultiTypeViewHolderFactory<E> holder;
        // The type is only read when a row is inflated. A recycled row is reused as it is, on the
        // assumption that ListView hands back a view of the same type.
        if (convertView == null) {
            int viewType = getItemViewType(position);
            convertView = inflater.inflate(getChildLayoutId(viewType), parent, false);
            holder = createViewHolder(convertView, viewType);
            convertView.setTag(holder);
        } else {
            holder = (MultiTypeViewHolderFactory<E>) convertView.getTag();
        }
        // The holder is bound on every call, since a recycled row still shows its last item.
        holder.init(getItem(position), position, this);
        return convertView;
    }
}
