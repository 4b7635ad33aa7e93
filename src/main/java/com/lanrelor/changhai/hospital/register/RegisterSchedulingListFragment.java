/*
 * Shows a paged list of clinic scheduling entries whose loader and adapter are chosen by a type
 * flag: type 0 loads by name alone, type 1 by name and time. The two factory methods store name,
 * time and type in the arguments, and onCreate copies them into fields or restores them after
 * recreation. createLoader and createAdapter both read type. A tapped entry is posted on the
 * shared bus as a RegisterEvent for the hosting activity.
 */
package com.lanrelor.changhai.hospital.register;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.adapter.ListItemRegisterAdapter;
import com.lanrelor.changhai.hospital.adapter.ListItemRegisterSchedulingAdapter;
import com.lanrelor.changhai.hospital.event.RegisterEvent;
import com.lanrelor.changhai.hospital.model.ListItemRegisterScheduling;
import com.lanrelor.changhai.hospital.register.task.RegisterScheduLingNumberTask;
import com.lanrelor.changhai.hospital.register.task.RegisterScheduLingTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class RegisterSchedulingListFragment extends
		PagedItemFragment<ListItemRegisterScheduling> {
	String name;
	String time;
	int type;
	
	public static RegisterSchedulingListFragment newInstance(String name) {
		RegisterSchedulingListFragment f = new RegisterSchedulingListFragment();
		Bundle args = new Bundle();
		args.putString("name", name);
		// Type 0 pairs with the name-only loader; "time" is not put, so the time field stays null.
		args.putInt("type", 0);
		f.setArguments(args);
		return f;
	}

	public static RegisterSchedulingListFragment newInstance(String name,String time) {
		RegisterSchedulingListFragment f = new RegisterSchedulingListFragment();
		Bundle args = new Bundle();
		args.putString("name", name);
		args.putString("time", time);
		args.putInt("type", 1);
		f.setArguments(args);
		return f;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are read only on first creation; after recreation the saved field values are
		// used instead.
		if(savedInstanceState==null){
			Bundle args = getArguments();
			// With no arguments, name and time stay null and type stays 0.
			if (args != null) {
				time = args.getString("time");
				name = args.getString("name");
				type = args.getInt("type");
			}
		}else{
			Bundles.restoreInstanceState(this, savedInstanceState);
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}

	@Override
	protected List<ListItemRegisterScheduling> createListData() {
		return new ArrayList<ListItemRegisterScheduling>();
	}

	@Override
	protected ListPagerRequestListener createLoader() {
		ListPagerRequestListener model = null;
		// Any type other than 0 or 1 leaves the loader null.
		switch (type) {
		case 0:
			model = new RegisterScheduLingTask(getActivity(),
					this).setClass(name);
			break;
		case 1:
			model = new RegisterScheduLingNumberTask(getActivity(),
					this).setClass(name,time);
			break;
		}
		return model;
	}

	@Override
	protected FactoryAdapter<ListItemRegisterScheduling> createAdapter(
			List<ListItemRegisterScheduling> data) {
		FactoryAdapter<ListItemRegisterScheduling> adapter = null;
		// The adapter choice follows the same type values as createLoader, so each type gets its
		// matching adapter.
		switch (type) {
		case 0:
			adapter = new ListItemRegisterAdapter(getActivity(), data);
			break;
		case 1:
			adapter = new ListItemRegisterSchedulingAdapter(getActivity(), data);
			break;
		}
		return adapter;
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		if (isUsable()) {
			ListItemRegisterScheduling model = (ListItemRegisterScheduling) l.getItemAtPosition(position);
			RegisterEvent event=new RegisterEvent();
			event.scheduling=model;
			BusProvider.getInstance().post(event);
		}
	}

	

	
}
