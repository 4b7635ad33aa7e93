/*
 * Shows one doctor's profile: name, position, specialty, clinic time, place, fee and photo.
 * onCreate sets the layout, binds the views, and reads the id from the intent or from saved state.
 * It then asks DoctorDetailTask for that id, and the task's result comes back through
 * onLoadFinish, which fills the views. The id and name are saved in onSaveInstanceState so they
 * survive when the activity is recreated.
 */
package zj.health.patient.activitys.hospital.doctor;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.activitys.hospital.doctor.task.DoctorDetailTask;
import zj.health.patient.model.DoctorDetail;

@Instrumented
public class DoctorDetailActivity extends BaseLoadViewActivity<DoctorDetail> {
    @InjectView(R.id.doctor_detail_photo) NetworkedCacheableImageView imageView;
    @InjectView(R.id.doctor_detail_name) TextView name;
    @InjectView(R.id.doctor_detail_position) TextView position;
    @InjectView(R.id.doctor_detail_good_at) TextView good;
    @InjectView(R.id.doctor_detail_out_patient_time) TextView time;
    @InjectView(R.id.doctor_detail_out_patient_place) TextView place;
    @InjectView(R.id.doctor_detail_out_patient_fee) TextView fee;
    /**
     * class_id is the id sent to DoctorDetailTask; the list and search screens put a doctor id
     * under this key. class_name is kept and saved but not shown.
     */
    String class_name;
    long class_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_doctor_detail);
        // Must come after setContentView, because binding looks the views up in that layout.
        Views.inject(this);
        init(savedInstanceState);
        new HeaderView(this).setTitle(R.string.doctor_detail_title);
        // init has to run first so the request uses the restored or intent id. A missing extra
        // gives 0, which is still sent.
        new DoctorDetailTask(this, this).setClass(class_id).requestIndex();
        ActivityInfo.endTraceActivity(getClass().getName());
    }
    private void init(Bundle savedInstanceState){
        if (savedInstanceState == null){
            class_id = getIntent().getLongExtra("class_id", 0);
            class_name = getIntent().getStringExtra("class_name");
        }else {
            // Restores annotated state first, then the two explicit keys written in
            // onSaveInstanceState.
            Bundles.restoreInstanceState(this, savedInstanceState);
            class_id = savedInstanceState.getLong("class_id", 0);
            class_name = savedInstanceState.getString("class_name");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putLong("class_id", class_id);
        outState.putString("class_name", class_name);
    }
    @Override
    protected int loadResId() {
        return R.id.doctor_detail_loading;
    }

    @Override
    protected int contentResId() {
        return R.id.doctor_detail_scroll;
    }

    @Override
    public void onLoadFinish(DoctorDetail model) {
        name.setText(model.name);
        position.setText(model.position);
        good.setText(model.especial_skill);
        time.setText(model.timeStr);
        place.setText(model.place);
        fee.setText(model.register_fee);
        imageView.loadImage(model.photo, new PicassoBitmapOptions(imageView).placeholder(R.drawable.bg_default_doctor), null);
    }
}
