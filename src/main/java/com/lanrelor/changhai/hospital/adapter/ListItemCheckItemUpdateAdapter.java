/*
 * Shows ListItemCheckDetail entries in the same editable row layout as the add adapter, with name,
 * unit and data taken from the detail_ fields. FactoryAdapter builds a ViewHolder per row through
 * createFactory and calls init with each item. The holder's TextWatcher copies the EditText
 * content into model.detail_data after every change, so edits are kept on the list items
 * themselves.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.lanrelor.changhai.hospital.R;
import zj.health.patient.uitls.ViewUtils;

import java.util.List;

import zj.health.patient.activitys.hospital.healthrecords.model.ListItemCheckDetail;
import zj.health.patient.adapter.FactoryAdapter;

public class ListItemCheckItemUpdateAdapter extends FactoryAdapter<ListItemCheckDetail> {

	public static Context context;

	public ListItemCheckItemUpdateAdapter(Context context,
			List<ListItemCheckDetail> list) {
		super(context, list);
		// One static context is shared across instances and overwritten by each new adapter; the
		// application context is stored so the field does not keep an Activity alive.
		ListItemCheckItemUpdateAdapter.context = context.getApplicationContext();
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.list_item_record_check_jyd_add;
	}

	@Override
	protected ViewHolderFactory<ListItemCheckDetail> createFactory(View view) {
		return new ViewHolder(view);
	}

	static class ViewHolder implements
			ViewHolderFactory<ListItemCheckDetail>, TextWatcher {

		@InjectView(R.id.jyd_1_layout)
		LinearLayout jyd_1_layout;
		@InjectView(R.id.jyd_2_layout)
		LinearLayout jyd_2_layout;

		@InjectView(R.id.jyd_1_name)
		TextView jyd_1_name;
		@InjectView(R.id.jyd_1_value)
		EditText jyd_1_value;
		@InjectView(R.id.jyd_1_unit)
		TextView jyd_1_unit;

		@InjectView(R.id.jyd_2_name)
		TextView jyd_2_name;
		@InjectView(R.id.jyd_2_type_1)
		TextView jyd_2_type_1;
		@InjectView(R.id.jyd_2_type_2)
		TextView jyd_2_type_2;


		int position;
		ListItemCheckDetail model;

		public ViewHolder(View view) {
			// inject has to come first, or jyd_1_value is still null here. Until init sets model,
			// a text change would reach afterTextChanged with a null model.
			Views.inject(this, view);
			jyd_1_value.addTextChangedListener(this);
		}

		@Override
		public void init(ListItemCheckDetail model, int position, FactoryAdapter<ListItemCheckDetail> adapter) {
			// model is assigned before setText. The watcher stays attached here, so the text it
			// reports is written into the current item and not into the one a recycled row held
			// before.
			this.model = model;
			ViewUtils.setGone(jyd_1_layout, false);
			ViewUtils.setGone(jyd_2_layout, true);
			jyd_1_name.setText(model.detail_name);
			jyd_1_unit.setText(model.detail_unit);
			// Unlike the add adapter, the watcher is not detached, so this setText runs
			// afterTextChanged and stores the shown text back into detail_data.
			jyd_1_value.setText(model.detail_data);
		}

		@OnClick(R.id.jyd_2_type_1)
		public void jyd_2_type_1() {
			// Selects the first choice and deselects the second, so after a click only
			// jyd_2_type_1 is selected.
			jyd_2_type_1.setSelected(true);
			jyd_2_type_2.setSelected(false);
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start,
				int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
							   int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			model.detail_data = s.toString();
		}
	}

}
