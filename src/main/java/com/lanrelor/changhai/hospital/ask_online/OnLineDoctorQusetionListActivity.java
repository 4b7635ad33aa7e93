/*
 * Shows one doctor's card (photo, name, position, special skill and rating) above a list of that
 * doctor's questions, and lets the user ask a new one. onCreate gets doctor_item from the
 * doctor_model extra or from saved state. It then injects the views, fills them in putView, and
 * places an OnLineDoctorQustionListFragment for the doctor's user_id into list_container. The ask
 * button leads to login when nobody is logged in, and otherwise to OnLineQuestionSubmitActivity
 * with the doctor's id.
 */
package com.lanrelor.changhai.hospital.ask_online;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.model.ListItemAskOnlineDoctor;
import com.lanrelor.changhai.hospital.user.LoginActivity;
import com.pelvofen.analytics.Analytics;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.AppContext;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

@Instrumented
public class OnLineDoctorQusetionListActivity extends BaseFragmentActivity {
    private HeaderView headerView;
    ListItemAskOnlineDoctor doctor_item;
    @InjectView(R.id.doctor_photo)
    NetworkedCacheableImageView photo;
    @InjectView(R.id.doctor_name)
    TextView name;
    @InjectView(R.id.ratingBar1)
    RatingBar ratingBar;
    @InjectView(R.id.doctor_position)
    TextView position;
    @InjectView(R.id.doctor_especial_skill)
    TextView especial_skill;
    @OnClick(R.id.ask_doctor)
    public void ask(View v){
        // Without a login, the user is sent to LoginActivity with from set to 1 instead of to the
        // question form.
        if(!AppContext.isLogin){
            startActivity(new Intent(this, LoginActivity.class).putExtra("from", 1));
        }else{
            Intent intent = new Intent(this, OnLineQuestionSubmitActivity.class);
            // user_id of the shown doctor becomes the doctor_id extra of the submit screen.
            intent.putExtra("doctor_id",doctor_item.user_id);
            startActivity(intent);
        }
    }

	protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
		super.onCreate(savedInstanceState);
        // doctor_item must be set before putView and the fragment below, since both read its
        // fields.
        init(savedInstanceState);
        setContentView(R.layout.layout_ask_online_qustion_list_fragment);
        // Must follow setContentView so the views exist; putView uses them right after.
        Views.inject(this);
		headerView = new HeaderView(this);
		headerView.setTitle(R.string.online_ask_doctor_title);
        putView();
        replace(OnLineDoctorQustionListFragment.newInstance(doctor_item.user_id), false);
		Analytics.onEvent(this, this);
        ActivityInfo.endTraceActivity(getClass().getName());
	}

    private void putView(){
        // bg_default_doctor is shown until the network image has loaded.
        photo.loadImage(doctor_item.photo, new PicassoBitmapOptions(photo).placeholder(R.drawable.bg_default_doctor), null);
        name.setText(doctor_item.name);
        position.setText(doctor_item.position);
        // The localized label is prefixed, so the text reads label followed by the skill.
        especial_skill.setText( AppContext.getAppContext().getResources().getString(R.string.online_ask_doctor_especial_skill)+doctor_item.especial_skill);
        // score is cast because RatingBar takes a float rating.
        ratingBar.setRating((float) doctor_item.score);
    }
	private void replace(Fragment f, boolean isBack) {
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		ft.replace(R.id.list_container, f);
		if (isBack == true) {
			ft.addToBackStack(null);
		}
		ft.commit();
	}

	private void init(Bundle savedInstanceState) {
		if (savedInstanceState == null) {
			// The extra must hold a ListItemAskOnlineDoctor; any other Serializable fails this
			// cast with ClassCastException.
			doctor_item = (ListItemAskOnlineDoctor) getIntent().getSerializableExtra("doctor_model");
		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}
}
