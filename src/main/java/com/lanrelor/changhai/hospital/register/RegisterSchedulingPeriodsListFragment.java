/*
 * Lists the time slots of one clinic and sends a tapped slot on for submission. The clinic arrives
 * as a Serializable argument, onCreate restores it into dayItem, and createLoader hands it to
 * RegisterScheduLingPeriodsTask. On a tap, two of the clinic's values are stamped onto the slot
 * before it leaves.
 */
package com.lanrelor.changhai.hospital.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import com.lanrelor.changhai.hospital.adapter.ListItemRegisterSchedulingTimeAdapter;
import com.lanrelor.changhai.hospital.model.ListItemRegisterOntPatient;
import com.lanrelor.changhai.hospital.model.ListItemRegisterSchedulingTimeModel;
import com.lanrelor.changhai.hospital.register.task.RegisterScheduLingPeriodsTask;
import java.util.ArrayList;
import java.util.List;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

/**
 * The time slots of one clinic. The hosting activity has no bus handler, so a picked slot opens
 * RegisterSubmitPeriodsActivity from here, carrying the clinic's label and price.
 */
public class RegisterSchedulingPeriodsListFragment extends PagedItemFragment<ListItemRegisterSchedulingTimeModel> {

	/**
	 * The clinic is used twice, by the loader and on every tap. If it is null, the first of these
	 * to use it fails.
	 */
	ListItemRegisterOntPatient dayItem;

	public static RegisterSchedulingPeriodsListFragment newInstance(ListItemRegisterOntPatient dayItem) {
		RegisterSchedulingPeriodsListFragment f = new RegisterSchedulingPeriodsListFragment();
		Bundle args = new Bundle();
		args.putSerializable("day_item", dayItem);
		f.setArguments(args);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			dayItem = (ListItemRegisterOntPatient) args.getSerializable("day_item");
		}
	}

	@Override
	protected List<ListItemRegisterSchedulingTimeModel> createListData() {
		return new ArrayList<ListItemRegisterSchedulingTimeModel>();
	}

	@Override
	protected ListPagerRequestListener createLoader() {
		return new RegisterScheduLingPeriodsTask(getActivity(), this).setClass(dayItem);
	}

	@Override
	protected FactoryAdapter<ListItemRegisterSchedulingTimeModel> createAdapter(
			List<ListItemRegisterSchedulingTimeModel> data) {
		return new ListItemRegisterSchedulingTimeAdapter(getActivity(), data);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		if (isUsable()) {
			ListItemRegisterSchedulingTimeModel model = (ListItemRegisterSchedulingTimeModel) l.getItemAtPosition(position);
			// Both values are written into the row object itself before it is parcelled.
			// writeToParcel includes both fields, so they reach the next screen.
			model.clinic_name = dayItem.clinic_label;
			model.price = dayItem.price;
			Intent intent = new Intent(getActivity(), RegisterSubmitPeriodsActivity.class);
			// Sent as a Parcelable under "day_item", the same key this fragment uses for its
			// Serializable clinic argument, but with a different type.
			intent.putExtra("day_item", model);
			startActivity(intent);
		}
	}
}
