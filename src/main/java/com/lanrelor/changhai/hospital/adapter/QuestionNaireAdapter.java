/*
 * Lists questionnaire titles in single-text rows and narrows them with a case-insensitive search.
 * MyFilter scans the full list in performFiltering, and publishResults swaps the shown items.
 * fullData must be set before filtering, and only the two-argument constructor sets it.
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
import com.lanrelor.changhai.hospital.model.QuestionNaireModel;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

public class QuestionNaireAdapter extends FactoryAdapter<QuestionNaireModel> {
	/**
	 * Unfiltered list that every search scans; filtering replaces the shown items, never this
	 * list.
	 */
	private List<QuestionNaireModel> fullData;
	private List<QuestionNaireModel> listData;
	private MyFilter filter;

	public QuestionNaireAdapter(Context context) {
		super(context);
	}

	public QuestionNaireAdapter(Context context,
			List<QuestionNaireModel> datas) {
		super(context, datas);
		this.fullData = datas;
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.list_item_single_text;
	}

	@SuppressLint("DefaultLocale")
	public class MyFilter extends Filter {

		/**
		 * Reused across passes and cleared at the start of each one.
		 */
		private ArrayList<QuestionNaireModel> resultList;

		@SuppressLint("DefaultLocale")
		@Override
		protected FilterResults performFiltering(CharSequence prefix) {
			FilterResults result = new FilterResults();
			if (resultList == null) {
				resultList = new ArrayList<QuestionNaireModel>();
			} else {
				resultList.clear();
			}
			// An empty or null query returns the full list itself, not a copy.
			if (prefix == null || prefix.length() == 0) {
				result.values = fullData;
				result.count = fullData.size();
			} else {
				// A lowercase substring test, not a prefix test: query "BL" becomes "bl", which
				// the title "Sleep table" contains; null titles are skipped.
				String prefixString = prefix.toString().toLowerCase();
				final int count = fullData.size();
				for (int i = 0; i < count; i++) {
					final QuestionNaireModel value = fullData.get(i);
					final String valueText = value.questionTitle;

					if (valueText != null
							&& valueText.toLowerCase().contains(prefixString)) {
						resultList.add(value);
					}
				}
				result.values = resultList;
				result.count = resultList.size();
			}

			return result;
		}

		@Override
		protected void publishResults(CharSequence constraint,
				FilterResults results) {
			// A filter with no matches keeps the previous items and invalidates the adapter
			// instead.
			if (results.count > 0) {
				// A copy is shown, because the filter refills its result list on the next pass.
				items = new ArrayList<QuestionNaireModel>((List<QuestionNaireModel>) results.values);
				notifyDataSetChanged();
			} else {
				notifyDataSetInvalidated();
			}
		}

	}

	/**
	 * Created once on first use and returned on every later call.
	 */
	public MyFilter getFilter() {
		if (filter == null) {
			filter = new MyFilter();
		}
		return filter;
	}

	@Override
	protected ViewHolderFactory<QuestionNaireModel> createFactory(View view) {
		return new ViewHolder(view);
	}

	static class ViewHolder extends
			ViewHolderFactoryAdapter<QuestionNaireModel> {
		@InjectView(R.id.list_text)
		TextView key;

		public ViewHolder(View view) {
			Views.inject(this, view);
		}

		@Override
		public void init(QuestionNaireModel item, int position,
				FactoryAdapter<QuestionNaireModel> adapter) {

			key.setText(item.questionTitle);
		}
	}
}
