/*
 * Vaccine entry screen offering three routes. A typed search starts VaccineSearchActivity with the
 * keyword, and the header's right button opens VaccineAboutActivity. The all and now buttons open
 * VaccineListActivity with the date chosen on the wheel picker. Views.inject hooks up the click
 * handlers, and CustomSearchView calls back into search and verify.
 */
package zj.health.patient.activitys.healthpedia.vaccine;

import android.content.Intent;
import android.os.Bundle;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;
import com.pelvofen.widget.date.WheelDatePicker;

import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

@Instrumented
public class VaccineActivity extends BaseActivity implements CustomSearchView.OnSearchListener{

	private CustomSearchView searchView;

    @InjectView(R.id.vaccine_wheel_date_picker) WheelDatePicker datePicker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityInfo.startTraceActivity(getClass().getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_vaccine);
        Views.inject(this);
        new HeaderView(this).setTitle(R.string.vaccine_title).setRightBackgroud(R.drawable.btn_vaccine_note_selector);
        searchView = new CustomSearchView(this);
        // The same tip string serves as both the empty text and the hint.
        searchView.setEmpty(R.string.vaccine_search_tip)
				  .setOnSearchListener(this)
				  .setHint(R.string.vaccine_search_tip);
		ActivityInfo.endTraceActivity(getClass().getName());
	}

	@Override
	public void search(String text) {
		Intent it = new Intent(this, VaccineSearchActivity.class);
		// VaccineSearchActivity reads this back under the same keyword key.
		it.putExtra("keyword", text);
		startActivity(it);
	}

	@Override
	public boolean verify(String text) {
		// No input is rejected here, empty text included.
		return true;
	}

    @OnClick(R.id.header_right_small) public void note(){
        Intent it = new Intent(this, VaccineAboutActivity.class);
        startActivity(it);
    }

    @OnClick(R.id.vaccine_all) public void all(){
        Intent it = new Intent(this, VaccineListActivity.class);
        // The picker's array is read as year, month and day at indexes 0 to 2; VaccineListActivity
        // reads them back under the same extra names.
        long[] l = datePicker.getLongArrayTime();
        it.putExtra("year", l[0]);
        it.putExtra("month", l[1]);
        it.putExtra("day", l[2]);
        // all and now differ only in this scope value, 216 here and 3 in now; VaccineListActivity
        // passes it on unchanged to VaccineFragment.
        it.putExtra("scope", 216L);
        startActivity(it);
    }

    @OnClick(R.id.vaccine_now) public void now(){
        Intent it = new Intent(this, VaccineListActivity.class);
        long[] l = datePicker.getLongArrayTime();
        it.putExtra("year", l[0]);
        it.putExtra("month", l[1]);
        it.putExtra("day", l[2]);
        it.putExtra("scope", 3L);
        startActivity(it);
    }
}
