/*
 * Checks a patient ID against api.check.patient.id and passes the returned patient name to an
 * InvestigateLoginActivity target. It uses one request with no paging: setParams adds patient_id,
 * requestIndex and requestNext both send that same request, and hasMore reports no further pages.
 * The adapter base routes the reply through parse, which picks out patient_name, and then through
 * result.
 */
package com.lanrelor.changhai.hospital.investigate.task;

import android.app.Activity;

import com.lanrelor.changhai.hospital.investigate.InvestigateLoginActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class InvestigateLoginTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener {
    private AppHttpRequest<String> appHttpPageRequest;

    public InvestigateLoginTask(Activity context, Object target) {
        super(context, target);
        appHttpPageRequest = new AppHttpRequest<String>(context, this);
        appHttpPageRequest.setApiName("api.check.patient.id");
    }

    public InvestigateLoginTask setParams(String patient_id) {
        // Call this before requestIndex; it returns this so the call can be chained.
        appHttpPageRequest.add("patient_id", patient_id);
        return this;
    }

    @Override public int getSuccess() {
        return 0;
    }

    @Override public int getError() {
        return -1;
    }

    @Override
    public void requestIndex() {
        appHttpPageRequest.request();
    }

    @Override
    public void requestNext() {
        appHttpPageRequest.request();
    }

    @Override
    public boolean hasMore() {
        // A single lookup has no further pages to load.
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void result(String t) {
        InvestigateLoginActivity fragment = (InvestigateLoginActivity) getTarget();
        fragment.onLoadFinish(t);
    }

    @Override
    public String parse(JSONObject jsonObject) throws AppPaserException {
        // When patient_name is absent, optString yields its default instead of null, so the target
        // still gets a String.
        return jsonObject.optString("patient_name");
    }
}
