/*
 * Shows education detail entries as single-line titles and filters them by a text query. The list
 * given to the constructor is kept as fullData. MyFilter matches the query against each entry's
 * eduTitle without regard to case and hands the matches back to the adapter, which replaces its
 * shown items and refreshes. getFilter creates one MyFilter on its first call and returns that
 * instance afterwards, so every filtering pass shares the filter's reused result list.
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
import com.lanrelor.changhai.hospital.model.ListItemEducationDetailClass;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

public class ListItemEducationDetailMainAdapter extends
	FactoryAdapter<ListItemEducationDetailClass> {

	private List<ListItemEducationDetailClass> listData;
	private List<ListItemEducationDetailClass> fullData;
	private MyFilter filter;

	public ListItemEducationDetailMainAdapter(Context context) {
		super(context);
	}

	public ListItemEducationDetailMainAdapter(Context context,
			List<ListItemEducationDetailClass> list) {
		super(context, list);
		// fullData is set only here, so filtering needs an adapter built with this constructor.
		this.fullData = list;
	}

	@Override
	protected ViewHolderFactory<ListItemEducationDetailClass> createFactory(
			View view) {
		return new ViewHolder(view);
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.list_item_single_text;

	}

	@SuppressLint("DefaultLocale")
	public class MyFilter extends Filter {
		private ArrayList<ListItemEducationDetailClass> resultList;

		@SuppressLint("DefaultLocale")
		@Override
		protected FilterResults performFiltering(CharSequence charSequence) {
			FilterResults results = new FilterResults();

			// The result list is kept between passes and cleared rather than replaced, so the
			// contents of an earlier result change under anyone still holding it.
			if (resultList == null)
				resultList = new ArrayList<ListItemEducationDetailClass>();
			else
				resultList.clear();

			// An empty or null query returns fullData itself with its full size, which restores
			// every entry.
			if (charSequence == null || charSequence.length() == 0) {
				// 没有过滤的内容，则使用源数据
				results.count = fullData.size();
				results.values = fullData;
			} else {
				// Query and titles are both lowercased with the default locale. A query "Diet"
				// becomes "diet" and matches a title "Daily diet tips"; entries whose eduTitle is
				// null are skipped.
				charSequence = charSequence.toString().toLowerCase();

				for (int i = 0; i < fullData.size(); i++) {
					ListItemEducationDetailClass fc = fullData.get(i);
					String typeName = fc.eduTitle;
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
				items = new ArrayList<ListItemEducationDetailClass>((List<ListItemEducationDetailClass>) results.values);
				notifyDataSetChanged();

			} else {
				// With no matches the shown items are left as they were, and the list is only
				// marked invalid.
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
			ViewHolderFactoryAdapter<ListItemEducationDetailClass> {

		@InjectView(R.id.list_text)
		TextView key;

		public ViewHolder(View view) {
			Views.inject(this, view);
		}

		@Override
		public void init(ListItemEducationDetailClass model, int position,
				FactoryAdapter<ListItemEducationDetailClass> adapter) {
			// Rows show only eduTitle; a recycled row gets its text replaced on every init.
			key.setText(model.eduTitle);
			

		}
	}

}
