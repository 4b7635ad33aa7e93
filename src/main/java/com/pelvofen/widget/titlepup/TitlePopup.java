/*
 * A PopupWindow whose content comes from a layout supplied by the caller. setListresId finds a
 * ListView in that layout and binds it to an adapter over mActions. Each row is inflated from
 * mItemLayoutId, with its title put in the view mItemContentId. The row layout and text id must be
 * set before rows are drawn, and setListresId must be called before show for any list to appear.
 * show sets the width, measures the content, then places it beside the anchor according to
 * mDirection. Tapping a row dismisses the pop-up, then tells the listener.
 */
package com.pelvofen.widget.titlepup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A pop-up list of actions shown beside a view. The caller names the pop-up's layout, the list's
 * id in it, the row layout and the text's id in the row.
 */
public class TitlePopup extends PopupWindow {

	/**
	 * Told of the row tapped; the pop-up closes first.
	 */
	public interface OnItemOnClickListener {
		/**
		 * position indexes the order in which actions were added.
		 */
		void onItemClick(ActionItem item, int position);
	}

	/**
	 * Any value other than these four ends up in show's default branch, a drop-down below the
	 * anchor.
	 */
	public static final int DIRECTION_LEFT = 1;
	public static final int DIRECTION_TOP = 2;
	public static final int DIRECTION_RIGHT = 3;
	public static final int DIRECTION_BOTTOM = 4;

	private final Context mContext;

	private final View mRoot;

	private final ArrayList<ActionItem> mActions = new ArrayList<ActionItem>();

	private OnItemOnClickListener mItemOnClickListener;

	/**
	 * By default the pop-up opens below the anchor.
	 */
	private int mDirection = DIRECTION_BOTTOM;

	private int mItemLayoutId;

	private int mItemContentId;

	private ListView mList;

	/**
	 * Reads mActions directly, so every change to the list must be followed by
	 * notifyDataSetChanged.
	 */
	private final BaseAdapter mAdapter = new BaseAdapter() {
		@Override
		public int getCount() {
			return mActions.size();
		}

		@Override
		public ActionItem getItem(int position) {
			return mActions.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row is reused; a new one is inflated only when none is passed in.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
			}
			((TextView) convertView.findViewById(mItemContentId)).setText(getItem(position).mTitle);
			return convertView;
		}
	};

	public TitlePopup(Context context, int layoutId) {
		super(context);
		mContext = context;
		// Inflated without a parent, so the root's own layout params are dropped and the window's
		// WRAP_CONTENT sizes apply.
		mRoot = LayoutInflater.from(context).inflate(layoutId, null);
		setContentView(mRoot);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setTouchable(true);
		setOutsideTouchable(true);
		// A background drawable, here a fully transparent colour, is what lets the window react to
		// outside touches and the back key on older Android releases.
		setBackgroundDrawable(new ColorDrawable(0));
	}

	public void setItemOnClickListener(OnItemOnClickListener listener) {
		mItemOnClickListener = listener;
	}

	/**
	 * Where the pop-up opens beside the anchor: DIRECTION_LEFT, _TOP, _RIGHT or _BOTTOM.
	 */
	public void setDirection(int direction) {
		mDirection = direction;
	}

	public void setListresId(int listId) {
		// listId must name a ListView inside the pop-up layout.
		mList = (ListView) mRoot.findViewById(listId);
		mList.setAdapter(mAdapter);
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The pop-up is closed before the callback, so the listener can open another
				// window.
				dismiss();
				if (mItemOnClickListener != null) {
					// The row position maps straight onto mActions, because the list has no header
					// rows.
					mItemOnClickListener.onItemClick(mActions.get(position), position);
				}
			}
		});
	}

	public void setItemLayoutId(int layoutId) {
		mItemLayoutId = layoutId;
	}

	public void setItemContentId(int contentId) {
		mItemContentId = contentId;
	}

	public void addActions(String[] titles) {
		for (String title : titles) {
			mActions.add(new ActionItem(title));
		}
		// Refreshes the list so a pop-up that is already open shows the new rows.
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Opens beside anchor, as wide as widthOf.
	 */
	public void show(View anchor, View widthOf) {
		// The width follows widthOf once it has been laid out; a width of 0 before layout falls
		// back to wrap content.
		setWidth(widthOf.getWidth() > 0 ? widthOf.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT);
		// Measuring first gives the content size that the top and left placements subtract.
		mRoot.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		switch (mDirection) {
			case DIRECTION_TOP:
				// The y position is raised by the content height so the bottom edge meets the
				// anchor's top; an anchor at y 500 with content 200 tall opens at 300.
				showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] - mRoot.getMeasuredHeight());
				break;
			case DIRECTION_LEFT:
				// The x position is moved back by the content width so the right edge meets the
				// anchor's left.
				showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - mRoot.getMeasuredWidth(), location[1]);
				break;
			case DIRECTION_RIGHT:
				// Starts at the anchor's right edge, level with its top.
				showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchor.getWidth(), location[1]);
				break;
			default:
				showAsDropDown(anchor);
				break;
		}
	}
}
