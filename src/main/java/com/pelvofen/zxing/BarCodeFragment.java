/*
 * Scanner fragment that registers itself as its own result callback in onCreate. result() sends
 * the decoded text as random_String to the invite-accept API, closes the host activity, and sets
 * GroupDoctorMainActivity.isUpdate.
 */
package com.pelvofen.zxing;

import android.os.Bundle;

import com.google.zxing.Result;
import com.welcu.android.zxingfragmentlib.BarCodeScannerFragment;

import zj.health.patient.activitys.groupdoctor.GroupDoctorMainActivity;
import zj.health.patient.ui.RequestPagerBuilder;

public class BarCodeFragment extends BarCodeScannerFragment implements
		BarCodeScannerFragment.IResultCallback {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setmCallBack(this);
	}

	@Override
	public void result(Result rawResult) {
		getActivity().getIntent().getStringExtra("type");
		String request = rawResult.getText();
		RequestPagerBuilder request_builder = new RequestPagerBuilder(getActivity(), getActivity());
		request_builder.api("api.chyy.doctor.patient.invite.accept")
		  .param("random_String", request)
		  .requestIndex();
		getActivity().finish();
		// The flag is set after finish() is called; finish() only schedules the close, so this
		// line still runs.
		GroupDoctorMainActivity.isUpdate=true;
	}
}
