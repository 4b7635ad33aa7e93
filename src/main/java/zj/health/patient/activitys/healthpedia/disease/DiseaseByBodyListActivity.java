/*
 * Hosts MedicineTopListFragment for one id, with a name as the title. Both come from the intent
 * extras "id" and "name" on first creation and from the saved bundle after recreation.
 * onSaveInstanceState stores them under the same keys. Unlike the other disease activities here,
 * it reads "id"/"name" rather than "class_id"/"class_name", and it has no trace calls.
 */
package zj.health.patient.activitys.healthpedia.disease;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;
import zj.health.patient.activitys.healthpedia.medicine.MedicineTopListFragment;

public class DiseaseByBodyListActivity extends BaseFragmentActivity{
    private HeaderView headerView;

    long id;
    String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);

        // Runs before the title and the fragment use id and name; an absent id becomes 0, and an
        // absent name stays null.
        init(savedInstanceState);

        headerView = new HeaderView(this);
        headerView.setTitle(name);

        Fragment newFragment = MedicineTopListFragment.newInstance(id);
        replace(newFragment, false);
    }

    private void init(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            id = getIntent().getLongExtra("id", 0);
            name = getIntent().getStringExtra("name");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            id = savedInstanceState.getLong("id", 0);
            name = savedInstanceState.getString("name");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putLong("id", id);
        outState.putString("name", name);
    }

    /**
     * Only called here with b false, so the fragment is never put on the back stack.
     */
    private void replace(Fragment f, boolean b) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.list_container, f);
        if (b)
            ft.addToBackStack(null);
        ft.commit();
    }

}
