/*
 * Lists ListItemCheckItem entries as editable rows, each showing a name, a unit and an EditText
 * holding the item's data. FactoryAdapter inflates the layout, asks createFactory for a ViewHolder
 * and calls its init with each item. The holder keeps that item as model and, through its
 * TextWatcher, writes every edit back into model.data, so the list itself carries the entered
 * values.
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

import zj.health.patient.activitys.hospital.healthrecords.model.ListItemCheckItem;
import zj.health.patient.adapter.FactoryAdapter;

public class ListItemCheckItemAddAdapter extends FactoryAdapter<ListItemCheckItem> {

	public static Context context;

	public ListItemCheckItemAddAdapter(Context context,
			List<ListItemCheckItem> list) {
		super(context, list);
		// The static field is shared by all instances and replaced on each construction; storing
		// the application context keeps it from holding an Activity.
		ListItemCheckItemAddAdapter.context = context.getApplicationContext();
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.list_item_record_check_jyd_add;
	}

	@Override
	protected ViewHolderFactory<ListItemCheckItem> createFactory(View view) {
		return new ViewHolder(view);
	}

	static class ViewHolder implements
			ViewHolderFactory<ListItemCheckItem>, TextWatcher {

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
		ListItemCheckItem model;

		public ViewHolder(View view) {
			// The fields must be filled before the watcher is added, since jyd_1_value is null
			// until inject runs. model stays null until init, so init must run before any text
			// change reaches afterTextChanged.
			Views.inject(this, view);
			jyd_1_value.addTextChangedListener(this);
		}

		@Override
		public void init(ListItemCheckItem model, int position, FactoryAdapter<ListItemCheckItem> adapter) {
			// model is set first so that any edit after this call goes to the item now shown, not
			// to the one a recycled row showed before.
			this.model = model;
			ViewUtils.setGone(jyd_1_layout, false);
			ViewUtils.setGone(jyd_2_layout, true);
			jyd_1_name.setText(model.name);
			jyd_1_unit.setText(model.detail_unit);
			// setText fires the watcher. Detaching it keeps the shown value from being written
			// straight back into model, and reattaching lets user edits flow to the new model
			// again.
			jyd_1_value.removeTextChangedListener(this);
			jyd_1_value.setText(model.data);
			jyd_1_value.addTextChangedListener(this);
		}

		@OnClick(R.id.jyd_2_type_1)
		public void jyd_2_type_1() {
			// Marks the first choice selected and clears the second, so at most one of the two is
			// selected after a click.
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
			model.data = s.toString();
		}
	}

}
