/*
 * Pages through api.first_aid.list for a FristAidFragment, sending the type and id it is given.
 * The fragment's pager drives it through requestIndex, requestNext and hasMore. Each answer's list
 * array is parsed into ListItemFristAid rows and handed to the fragment's onLoadFinish. This class
 * holds no page number; paging state lives in the AppHttpPageRequest.
 */
package zj.health.patient.activitys.healthpedia.fristaid.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.healthpedia.fristaid.FristAidFragment;
import zj.health.patient.model.ListItemFristAid;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

/**
 * The first aid classes (type 1) or the entries of one class (type 2, id).
 */
public class FristAidListTask extends RequestCallBackAdapter<ArrayList<ListItemFristAid>> implements ListPagerRequestListener {

    private AppHttpPageRequest<ArrayList<ListItemFristAid>> appHttpPageRequest;

    public FristAidListTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemFristAid>>(activity, this);
        appHttpPageRequest.setApiName("api.first_aid.list");
    }

    /**
     * Both values are attached to the one request object that serves every page, so call this
     * before requestIndex.
     */
    public FristAidListTask setParams(int type, long id) {
        appHttpPageRequest.add("type", type);
        appHttpPageRequest.add("id", id);
        return this;
    }

    @Override
    public int getSuccess() {
        return 0;
    }

    @Override
    public int getError() {
        return -1;
    }

    @Override
    public void requestIndex() {
        // The first-page call goes to requestInit, while requestNext below continues with plain
        // request.
        appHttpPageRequest.requestInit();
    }

    @Override
    public void requestNext() {
        appHttpPageRequest.request();
    }

    @Override
    public boolean hasMore() {
        return appHttpPageRequest.isEnd();
    }

    @Override
    public void result(ArrayList<ListItemFristAid> t) {
        // Throws ClassCastException unless the constructor's target is a FristAidFragment.
        FristAidFragment f = (FristAidFragment) getTarget();
        f.onLoadFinish(t);
    }

    @Override
    public ArrayList<ListItemFristAid> parse(JSONObject obj) throws AppPaserException {
        return ParseUtil.parseList(null, obj.optJSONArray("list"), ListItemFristAid.class);
    }
}
