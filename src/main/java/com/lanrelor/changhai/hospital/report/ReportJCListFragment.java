/*
 * Lists examination records for one id and name, using the paged multi-type base fragment.
 * newInstance puts both values into the arguments, and onCreate reads them back or restores them
 * from saved state. createLoader passes both to a ReportJCListTask, which serves as the paging
 * request listener. ReportJCAdapter draws the rows over a list that createListData starts empty,
 * and tapping a row opens ReportJCDetailActivity for the tapped model.
 */
package com.lanrelor.changhai.hospital.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.adapter.ReportJCAdapter;
import com.lanrelor.changhai.hospital.model.ReportJCListModel;
import com.lanrelor.changhai.hospital.report.task.ReportJCListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.MultiTypeFactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemMultiTypeFragment;

public class ReportJCListFragment extends PagedItemMultiTypeFragment<ReportJCListModel> {

	private static final String PATIENT_ID = "patient_id";
    private static final String NAME = "name";
    private static final String REPORT_JC = "report_jc";

	String id;
    String name;

	/**
	 * Passing the values as arguments rather than through a constructor lets the framework rebuild
	 * the fragment with its no-argument constructor and still find them.
	 */
	public static ReportJCListFragment newInstance(String id, String name) {
		Bundle args = new Bundle();
		args.putString(PATIENT_ID, id);
        args.putString(NAME, name);
		ReportJCListFragment f = new ReportJCListFragment();
		f.setArguments(args);
		return f;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            if (args != null) {
                id = args.getString(PATIENT_ID);
                name = args.getString(NAME);
            }
        } else {
            Bundles.restoreInstanceState(this,savedInstanceState);
        }
	}

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this,outState);
    }

	@Override
    protected List<ReportJCListModel> createListData() {
        return new ArrayList<ReportJCListModel>();
    }

    @Override
    protected ListPagerRequestListener createLoader() {
        return new ReportJCListTask(getActivity(), this).setClass(id, name);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The long id parameter hides the field id in this method. The row model is taken from the
        // ListView by position and sent as the extra "model", which ReportJCDetailActivity reads
        // with getSerializableExtra.
        ReportJCListModel model = (ReportJCListModel) l.getItemAtPosition(position);
        Intent intent = new Intent(getActivity(), ReportJCDetailActivity.class);

        intent.putExtra("model", model);
        startActivity(intent);
    }

    @Override
    protected MultiTypeFactoryAdapter<ReportJCListModel> createAdapter(List<ReportJCListModel> items) {
        return new ReportJCAdapter(getActivity(), items);
    }

}
