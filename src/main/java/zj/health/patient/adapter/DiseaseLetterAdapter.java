/*
 * Lists disease entries under sticky headers grouped by the first character of each entry's key,
 * and lets a fast-scroll index and a text filter work over the same data. getSectionIndices turns
 * the current items into two parallel arrays: the start position of each run of equal first
 * characters, and that character. It runs from the constructors and from every
 * notifyDataSetChanged. From its first run on, the filter keeps the full list in mOriginalValues
 * and swaps the visible items for the matching subset. Once that list exists, the add methods
 * write into it, and mLock guards every copy or append.
 */
package zj.health.patient.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import zj.health.patient.model.ListItemDiseaseModel;

@SuppressLint("DefaultLocale")
public class DiseaseLetterAdapter extends FactoryAdapter<ListItemDiseaseModel> implements StickyListHeadersAdapter, SectionIndexer, Filterable {
    /**
     * Null until the filter first runs; after that it holds the full list, while items holds only
     * the filtered subset.
     */
    private ArrayList<ListItemDiseaseModel> mOriginalValues;
    private DiseaseLetterFilter mFilter;
    /**
     * Held while mOriginalValues is copied or appended to, because filtering runs on a worker
     * thread while add runs on the caller's thread.
     */
    private final Object mLock = new Object();
    /**
     * Indicates whether or not {@link #notifyDataSetChanged()} must be called
     * whenever {@link #add(ListItemDiseaseModel)} is called.
     */
    private boolean mNotifyOnChange;

    /**
     * 字母首次出现时的位置
     */
    private int[] mSectionIndices;

    /**
     * 存放字母，用来显示
     */
    private Character[] mSectionLetters;

    public DiseaseLetterAdapter(Context context) {
        super(context);
        this.mSectionIndices = getSectionIndices();
    }

    public DiseaseLetterAdapter(Context context, List<ListItemDiseaseModel> items) {
        super(context, items);
        this.mSectionIndices = getSectionIndices();
    }

    /**
     * Scans items once and starts a new section each time the first character of key differs from
     * the previous item's; keys "A1", "A2", "B1", "C1" give {0, 2, 3} and set mSectionLetters to
     * {A, B, C}. Items must be grouped by first character, otherwise one letter yields several
     * sections, and every key must be non-empty for charAt(0).
     */
    private int[] getSectionIndices() {
        ArrayList<Integer> sectionIndices = new ArrayList<>();
        ArrayList<Character> sectionLetters = new ArrayList<>();
        // With no sections, getPositionForSection returns 0 and getSectionForPosition returns -1.
        if (items == null || items.isEmpty()) {
            return new int[0];
        }
        char lastFirstChar = items.get(0).key.charAt(0);
        sectionIndices.add(0);
        sectionLetters.add(lastFirstChar);
        for (int i = 1, length = items.size(); i < length; i++) {
            char c = items.get(i).key.charAt(0);
            if (c != lastFirstChar) {
                lastFirstChar = c;
                sectionLetters.add(lastFirstChar);
                sectionIndices.add(i);
            }
        }
        int[] sections = new int[sectionIndices.size()];
        for (int i = 0, l = sectionIndices.size(); i < l; i++) {
            sections[i] = sectionIndices.get(i);
        }
        mSectionLetters = new Character[sections.length];
        for (int i = 0, l = sectionLetters.size(); i < l; i++) {
            mSectionLetters[i] = sectionLetters.get(i);
        }
        return sections;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        mNotifyOnChange = true;
        // Recomputed on every change so the sections match items, including after the filter has
        // replaced items.
        this.mSectionIndices = getSectionIndices();
    }

    @Override
    public void add(ListItemDiseaseModel item) {
        synchronized (mLock) {
            // After a filter run, new entries go into the full list so later filtering sees them;
            // the visible items are not filtered again here.
            if (mOriginalValues != null) {
                mOriginalValues.add(item);
                if (mNotifyOnChange) notifyDataSetChanged();
            } else {
                super.add(item);
            }
        }
    }

    @Override
    public void add(ListItemDiseaseModel[] items) {
        synchronized (mLock) {
            if (mOriginalValues != null) {
                // A null or empty array leaves the full list unchanged.
                if (items != null && items.length > 0) {
                    for (ListItemDiseaseModel item : items) {
                        mOriginalValues.add(item);
                    }
                    if (mNotifyOnChange) notifyDataSetChanged();
                }
            } else {
                super.add(items);
            }
        }
    }

    @Override
    public void addAll(Collection<? extends ListItemDiseaseModel> collection) {
        synchronized (mLock) {
            if (mOriginalValues != null) {
                mOriginalValues.addAll(collection);
                if (mNotifyOnChange) notifyDataSetChanged();
            } else {
                super.addAll(collection);
            }
        }
    }

    /**
     * Label of a sticky header; it shows the whole key of the item at the header's position.
     */
    static class HeaderViewHolder {
        @InjectView(R.id.sticky_header)
        TextView text;

        public HeaderViewHolder(View v) {
            Views.inject(this, v);
        }

        public void init(ListItemDiseaseModel item) {
            this.text.setText(item.key);
        }
    }

    /**
     * Row holder showing the entry's name, the same field the filter matches.
     */
    static class ViewHolder extends ViewHolderFactoryAdapter<ListItemDiseaseModel> {
        @InjectView(R.id.list_item_single_key_text)
        TextView key;

        public ViewHolder(View v) {
            Views.inject(this, v);
        }

        @Override
        public void init(ListItemDiseaseModel e) {
            this.key.setText(e.name);
        }
    }

    @Override
    protected ViewHolderFactory<ListItemDiseaseModel> createFactory(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_singel_key;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder currentHeader;
        // Header views are reused through their tag, so a holder is built only when a view is
        // newly inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_sticky_header, parent, false);
            currentHeader = new HeaderViewHolder(convertView);
            convertView.setTag(currentHeader);
        } else {
            currentHeader = (HeaderViewHolder) convertView.getTag();
        }
        currentHeader.init(getItem(position));
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Items whose keys start with the same character share one header; the id is that
        // character's code, so 'A' gives 65.
        return getItem(position).key.charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        if (mSectionIndices.length == 0) {
            return 0;
        }
        // Out-of-range sections are clamped: with starts {0, 2, 3}, section 7 returns 3 and
        // section -1 returns 0.
        if (section >= mSectionIndices.length) {
            section = mSectionIndices.length - 1;
        } else if (section < 0) {
            section = 0;
        }
        return mSectionIndices[section];
    }

    @Override
    public int getSectionForPosition(int position) {
        // Finds the first section that starts after position and returns the one before it: with
        // starts {0, 2, 3}, position 1 gives 0, position 2 gives 1 and position 5 falls through to
        // 2.
        for (int i = 0; i < mSectionIndices.length; i++) {
            if (position < mSectionIndices[i]) {
                return i - 1;
            }
        }
        return mSectionIndices.length - 1;
    }

    @Override
    public Character[] getSections() {
        return mSectionLetters;
    }

    @Override
    public Filter getFilter() {
        // Created lazily and then reused.
        if (mFilter == null) {
            mFilter = new DiseaseLetterFilter();
        }
        return mFilter;
    }

    @SuppressLint("DefaultLocale")
    private class DiseaseLetterFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            // The first run copies items as the full list; later runs filter from that list, not
            // from the already filtered items.
            if (mOriginalValues == null) {
                synchronized (mLock) {
                    mOriginalValues = new ArrayList<>(items);
                }
            }
            if (prefix == null || prefix.length() == 0) {
                ArrayList<ListItemDiseaseModel> list;
                synchronized (mLock) {
                    list = new ArrayList<>(mOriginalValues);
                }
                results.values = list;
                results.count = list.size();
            } else {
                // Matching is a case-insensitive substring test on name using the default locale,
                // so "ab" matches "Cab".
                String prefixString = prefix.toString().toLowerCase();
                ArrayList<ListItemDiseaseModel> values;
                synchronized (mLock) {
                    values = new ArrayList<>(mOriginalValues);
                }
                final int count = values.size();
                final ArrayList<ListItemDiseaseModel> newValues = new ArrayList<>();

                for (int i = 0; i < count; i++) {
                    final ListItemDiseaseModel value = values.get(i);
                    final String valueText = value.name.toLowerCase();

                    if (valueText.contains(prefixString)) {
                        newValues.add(value);
                    }
                }
                results.values = newValues;
                results.count = newValues.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            //noinspection unchecked
            items = (List<ListItemDiseaseModel>) results.values;
            // Runs on the UI thread after items was replaced; a non-empty result goes through
            // notifyDataSetChanged, which also recomputes sections, while an empty one calls
            // notifyDataSetInvalidated.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
