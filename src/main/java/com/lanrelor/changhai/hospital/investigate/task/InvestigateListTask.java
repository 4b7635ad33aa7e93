/*
 * Fetches the list of feedback topics from api.chyy.feedback.topic.list and delivers it to an
 * InvestigateListFragment target. The constructor builds a paged request bound to this callback,
 * and requestIndex or requestNext sends it. The adapter base routes the reply through parse and
 * then result. parse passes the list array, together with the model class, to ParseUtil.parseList
 * to fill the result.
 */
package com.lanrelor.changhai.hospital.investigate.task;

import android.app.Activity;

import com.lanrelor.changhai.hospital.investigate.InvestigateListFragment;
import com.lanrelor.changhai.hospital.model.ListItemInvestigateModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

public class InvestigateListTask extends RequestCallBackAdapter<ArrayList<ListItemInvestigateModel>> implements ListPagerRequestListener {
    private AppHttpPageRequest<ArrayList<ListItemInvestigateModel>> appHttpPageRequest;

    public InvestigateListTask(Activity context, Object target) {
        super(context, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemInvestigateModel>>(context, this);
        appHttpPageRequest.setApiName("api.chyy.feedback.topic.list");
    }

    @Override public int getSuccess() {
        return 0;
    }

    @Override public int getError() {
        return -1;
    }

    @Override
    public void requestIndex() {
        // The first load goes through requestMax, and later pages go through request.
        appHttpPageRequest.requestMax();
    }

    @Override
    public void requestNext() {
        appHttpPageRequest.request();
    }

    @Override
    public boolean hasMore() {
        return appHttpPageRequest.isEnd();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void result(ArrayList<ListItemInvestigateModel> t) {
        // The target must be an InvestigateListFragment; any other target fails this cast.
        InvestigateListFragment fragment = (InvestigateListFragment) getTarget();
        fragment.onLoadFinish(t);
    }

    @Override
    public ArrayList<ListItemInvestigateModel> parse(JSONObject jsonObject) throws AppPaserException {
        JSONArray array = jsonObject.optJSONArray("list");
        // The list returned is the one created here, so a returned result is never null.
        ArrayList<ListItemInvestigateModel> data = new ArrayList<ListItemInvestigateModel>();
        ParseUtil.parseList(data, array, ListItemInvestigateModel.class);
        return data;
    }
}
