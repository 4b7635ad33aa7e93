/*
 * Toggles between a BodyPhotoFragment and a BodyFragment in one container; each press of the
 * header's right button swaps them. type records which fragment the next change() will show, and
 * change() flips it after each swap. While resumed, it listens for BodyEvent on the bus and opens
 * PossibleSymptomListActivity with the event's id and name.
 */
package zj.health.patient.activitys.symptom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageButton;

import butterknife.OnClick;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;
import com.lanrelor.changhai.hospital.R;

import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;
import zj.health.patient.event.BodyEvent;
import zj.health.patient.fragment.BodyFragment;

@Instrumented
public class SymptomCheckActivity extends BaseFragmentActivity {
    private HeaderView headerView;
    /**
     * 0 means the next change() shows BodyPhotoFragment, and 1 means BodyFragment. After onCreate,
     * it names the fragment that is not on screen.
     */
    int type;
    private BodyFragment bodyFragment;
    private BodyPhotoFragment bodyPhotoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.layout_list_fragment);
        Views.inject(this);
        Bundles.restoreInstanceState(this, savedInstanceState);
        // For example, with the photo fragment shown, type is 1 and is saved as 1. Here it becomes
        // 0, so change() below shows the photo fragment again.
        if (savedInstanceState != null) {
            // The saved type names the view that was not on screen; point it back at the shown one.
            type = savedInstanceState.getInt("type") == 0 ? 1 : 0;
        }

        headerView = new HeaderView(this)
                .setTitle(R.string.symptom_title)
                .setHome();
        // headerView has to exist before change(), which sets the background of its right button.
        change();
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    private void change() {
        if (type == 0) {
            if (bodyPhotoFragment == null) {
                bodyPhotoFragment = BodyPhotoFragment.newIntance();
            }
            // Swapped without a back stack entry, so Back does not undo the swap.
            replace(bodyPhotoFragment, false);
            type++;
            headerView.setRightBackgroud(R.drawable.btn_right_more_selector);
        } else {
            if (bodyFragment == null) {
                bodyFragment = BodyFragment.newInstance(1);
            }
            replace(bodyFragment, false);
            type = 0;
            headerView.setRightBackgroud(R.drawable.btn_symptom_photo);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        // Saved under the plain key "type", which onCreate reads and inverts on restore.
        outState.putInt("type", type);
    }

    private void replace(Fragment f, boolean isBack) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.list_container, f);
        if (isBack) {
            ft.addToBackStack(null);
        }
        ft.commit();
    }

    @OnClick(R.id.header_right_small)
    public void right(ImageButton v) {
        change();
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName(),this.getClass().getName());
        super.onResume();
        BusProvider.getInstance().register(this);
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
        BusProvider.getInstance().unregister(this);;
    }

    @Subscribe
    public void onItemOnClick(BodyEvent event) {
        // The event's id and name are passed as the extras class_id and class_name.
        Intent intent = new Intent(this, PossibleSymptomListActivity.class);
        intent.putExtra("class_id", event.id);
        intent.putExtra("class_name", event.name);
        startActivity(intent);
    }
}
