/*
 * Hosts UserRegisterTimeHistoryFragment in the list_container view under a header titled with the
 * register record string. The trace start and end calls bracket all of the setup in onCreate.
 */
package com.lanrelor.changhai.hospital.user;

import android.content.Intent;
import android.os.Bundle;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

@Instrumented
public class UserRegisterTimeHistoryActivity extends BaseFragmentActivity {

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			ActivityInfo.startTraceActivity(this.getClass().getName());
			super.onCreate(savedInstanceState);
			setContentView(R.layout.layout_list_fragment);
			new HeaderView(this).setTitle(R.string.user_register_record_1);
			// replace puts a new fragment instance into list_container on every onCreate,
			// including when the activity is recreated.
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.list_container, UserRegisterTimeHistoryFragment.newInstance()).commit();
			ActivityInfo.endTraceActivity(this.getClass().getName());
		}


		/**
		 * Only delegates to the superclass; no result is handled at this level.
		 */
		@Override
		protected void onActivityResult(int requestCode, int resultCode,
				Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
		}

		@Override
		protected void onSaveInstanceState(Bundle outState) {
			super.onSaveInstanceState(outState);
		}


}
