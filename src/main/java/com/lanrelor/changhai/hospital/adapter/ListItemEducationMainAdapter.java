/*
 * Lists education groups by groupTitle and narrows them with a case-insensitive text filter. The
 * constructor's list is held as fullData. MyFilter builds the matching subset on each pass, and
 * publishResults swaps a copy of it into the adapter's items before notifying the list. getFilter
 * lazily creates a single MyFilter, so one result list is reused for every query.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Filter;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.model.ListItemEducationClass;

public class ListItemEducationMainAdapter extends
	FactoryAdapter<ListItemEducationClass> {

	private List<ListItemEducationClass> listData;
	private List<ListItemEducationClass> fullData;
	private MyFilter filter;

	public ListItemEducationMainAdapter(Context context) {
		super(context);
	}

	public ListItemEducationMainAdapter(Context context,
			List<ListItemEducationClass> list) {
		super(context, list);
		// Only this constructor sets fullData, so the filter needs an adapter built this way.
		this.fullData = list;
	}

	@Override
	protected ViewHolderFactory<ListItemEducationClass> createFactory(
			View view) {
		return new ViewHolder(view);
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.list_item_single_text;

	}

	@SuppressLint("DefaultLocale")
	public class MyFilter extends Filter {
		private ArrayList<ListItemEducationClass> resultList;

		@SuppressLint("DefaultLocale")
		@Override
		protected FilterResults performFiltering(CharSequence charSequence) {
			FilterResults results = new FilterResults();

			// One result list serves all passes: it is created on the first pass and cleared on
			// each later one.
			if (resultList == null)
				resultList = new ArrayList<ListItemEducationClass>();
			else
				resultList.clear();

			// A null or empty query yields the whole of fullData, so clearing the query brings
			// back every group.
			if (charSequence == null || charSequence.length() == 0) {
				// 没有过滤的内容，则使用源数据
				results.count = fullData.size();
				results.values = fullData;
			} else {
				// Lowercasing both sides with the default locale makes "News" match "latest news";
				// groups with a null groupTitle never match.
				charSequence = charSequence.toString().toLowerCase();

				for (int i = 0; i < fullData.size(); i++) {
					ListItemEducationClass fc = fullData.get(i);
					String typeName = fc.groupTitle;
					if (typeName == null)
						continue;

					else if (typeName.toLowerCase().contains(charSequence)) {
						resultList.add(fc);
					}
				}

				results.count = resultList.size();
				results.values = resultList;
			}
			return results;

		}

		@Override
		protected void publishResults(CharSequence charSequence,
				FilterResults results) {
			// 重新赋值，加载过滤后的数据
			if (results.count > 0) {
				// A copy is shown, because the filter refills its result list on the next pass.
				items = new ArrayList<ListItemEducationClass>((List<ListItemEducationClass>) results.values);
				notifyDataSetChanged();

			} else {
				// When nothing matches, the previous items stay in place and the list is only
				// invalidated.
				notifyDataSetInvalidated();
			}

		}

	}

	public MyFilter getFilter() {
		if (filter == null) {
			filter = new MyFilter();
		}
		return filter;
	}

	static class ViewHolder extends
			ViewHolderFactoryAdapter<ListItemEducationClass> {

		@InjectView(R.id.list_text)
		TextView key;

		public ViewHolder(View view) {
			Views.inject(this, view);
		}

		@Override
		public void init(ListItemEducationClass model, int position,
				FactoryAdapter<ListItemEducationClass> adapter) {
			// Each row shows only groupTitle, set again on every init so recycled rows show the
			// current group.
			key.setText(model.groupTitle);
			

		}
	}

}
