/*
 * Lays out every adapter item as a direct child of a LinearLayout, with no scrolling or recycling
 * of its own, and rebuilds all children whenever the adapter reports a change. Views are kept per
 * position and handed back to getView as convertView on the next rebuild, and one click listener
 * per position is reused. When the adapter is missing or empty and an empty view is set, that view
 * is shown and this layout hidden.
 */
package com.pelvofen.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;

public class LinearListView extends LinearLayout
{
    public static interface OnItemClickListener
    {
        public void onItemClick(LinearListView parent, View v, int position, long id);
    }
    private ListAdapter mAdapter;
    /**
     * Last view built for each position, passed back to getView as the view to reuse.
     */
    private SparseArray<View> cacheView;
    private SparseArray<InternalOnClickListener> cacheClick;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Both callbacks rebuild everything, so a single item change still recreates all rows.
     */
    private DataSetObserver mDataObserver = new DataSetObserver()
    {
        public void onChanged()
        {
            setupChildren();
        }

        public void onInvalidated()
        {
            setupChildren();
        }
    };
    private View mEmptyView;

    public LinearListView(Context context)
    {
        super(context);
    }

    public LinearListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ListAdapter getAdapter()
    {
        return mAdapter;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        mOnItemClickListener = onItemClickListener;
    }

    public final OnItemClickListener getOnItemClickListener()
    {
        return mOnItemClickListener;
    }

    /**
     * Set the view to show if the adapter is empty
     */
    public void setEmptyView(View emptyView)
    {
        // Applies the current empty state at once, so a view set after the adapter still gets the
        // right visibility.
        mEmptyView = emptyView;
        final ListAdapter adapter = getAdapter();
        final boolean empty = ((adapter == null) || adapter.isEmpty());
        updateEmptyStatus(empty);
    }

    public void setAdapter(ListAdapter adapter)
    {
        // Unregister from the old adapter first so its later changes no longer rebuild this list.
        if (mAdapter != null)
            mAdapter.unregisterDataSetObserver(mDataObserver);
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
            if (cacheView == null) {
            	cacheView = new SparseArray<View>(mAdapter.getCount());
            } else {
            	// Cached views came from the previous adapter, so they are dropped; click
            	// listeners hold only a position, which is reset on each rebuild, so they are
            	// kept.
            	cacheView.clear();
			}
            if(cacheClick == null){
            	cacheClick = new SparseArray<InternalOnClickListener>(mAdapter.getCount());
            }
        }
        setupChildren();
    }

    private void setupChildren()
    {
        // Children are removed before getView runs, so a cached view has no parent when it is
        // handed back and can be added again.
        removeAllViews();
        updateEmptyStatus((mAdapter == null) || mAdapter.isEmpty());
        if (mAdapter != null)
        {
            for (int i=0; i<mAdapter.getCount(); i++)
            {
                View v = mAdapter.getView(i, cacheView.get(i), this);
                if (mAdapter.isEnabled(i))
                {
                    v.setClickable(true);
                    InternalOnClickListener listener = cacheClick.get(i);
                    if(listener == null){
                    	listener = new InternalOnClickListener();
                    	cacheClick.put(i, listener);
                    }
                    listener.setPosition(i);
                    v.setOnClickListener(listener);
                }
                else
                {
                    // A cached view reused at a disabled position may still carry a listener from
                    // when it was enabled, so it is cleared here.
                    v.setOnClickListener(null);
                    v.setClickable(false);
                }
                cacheView.put(i, v);
                addView(v);
            }
        }
    }

    @Instrumented
    private class InternalOnClickListener implements OnClickListener
    {
        int mPosition;

        public void onClick(View v)
        {
            CrashTrail.getInstance().onClickEventEnter(v, LinearListView.class);
            if ((mOnItemClickListener != null) && (mAdapter != null))
            {
                // The id is looked up at click time from the current adapter; nothing happens if
                // either the listener or the adapter is unset.
                mOnItemClickListener.onItemClick(LinearListView.this, v, mPosition, mAdapter.getItemId(mPosition));
            }
        }

        public void setPosition(int pos)
        {
            mPosition = pos;
        }
    }

    private void updateEmptyStatus(boolean empty)
    {
        if (empty)
        {
            // Example: an adapter with 0 items and an empty view set shows the empty view and
            // makes this layout GONE.
            if (mEmptyView != null)
            {
                mEmptyView.setVisibility(View.VISIBLE);
                setVisibility(View.GONE);
            }
            else
            {
                // If the caller just removed our empty view, make sure the list view is visible
                setVisibility(View.VISIBLE);
            }
        }
        else
        {
            if (mEmptyView != null) mEmptyView.setVisibility(View.GONE);
            setVisibility(View.VISIBLE);
        }
    }
}
