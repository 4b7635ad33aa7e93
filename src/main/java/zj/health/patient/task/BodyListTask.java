/*
 * Fetches body parts in one request. setParams sets the API name and type, and requestIndex sends
 * the request. parse turns the response's "list" array into models, and result passes them to the
 * BodyFragment target through onLoadFinish. setParams must run before requestIndex.
 */
package zj.health.patient.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.fragment.BodyFragment;
import zj.health.patient.model.ListItemBodyModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

/**
 * Loads the parts of the body in one request.
 */
public class BodyListTask extends RequestCallBackAdapter<ArrayList<ListItemBodyModel>> implements ListPagerRequestListener {

    private AppHttpRequest<ArrayList<ListItemBodyModel>> appHttpRequest;

    public BodyListTask(Activity activity, Object target) {
        super(activity, target);
        appHttpRequest = new AppHttpRequest<ArrayList<ListItemBodyModel>>(activity, this);
    }

    public BodyListTask setParams(int type) {
        appHttpRequest.setApiName("api.body.list");
        appHttpRequest.add("type", type);
        return this;
    }

    @Override
    public void requestIndex() {
        appHttpRequest.request();
    }

    /**
     * Sends nothing, so asking for a further page leaves the list unchanged.
     */
    @Override
    public void requestNext() {
    }

    @Override
    public boolean hasMore() {
        return true;
    }

    /**
     * The target must be a BodyFragment or the cast throws ClassCastException.
     */
    @Override
    public void result(ArrayList<ListItemBodyModel> list) {
        ((BodyFragment) getTarget()).onLoadFinish(list);
    }

    @Override
    public ArrayList<ListItemBodyModel> parse(JSONObject obj) throws AppPaserException {
        // optJSONArray gives null when "list" is absent or is not an array.
        return ParseUtil.parseList(null, obj.optJSONArray("list"), ListItemBodyModel.class);
    }
}
