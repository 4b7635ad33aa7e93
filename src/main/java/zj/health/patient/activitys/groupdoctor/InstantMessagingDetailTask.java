/*
 * Pages through the messages of one relation for a NewsInstantMessagingTalkActivity via
 * "api.chyy.doctor.patient.relation.message.list". setParams and setTime add parameters to one
 * AppHttpPageRequest. requestIndex and requestNext start that request and set next, which decides
 * whether beforeRequest and finishRequest run the base class's handling. Requests started by
 * requestNext skip it. result reverses each parsed page before passing it to the target.
 */
package zj.health.patient.activitys.groupdoctor;

import android.app.Activity;
import android.os.Message;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.groupdoctor.model.InstantMessagingModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

public class InstantMessagingDetailTask extends RequestCallBackAdapter<ArrayList<InstantMessagingModel>>
        implements
        ListPagerRequestListener {

    private AppHttpPageRequest<ArrayList<InstantMessagingModel>> appHttpPageRequest;

    public InstantMessagingDetailTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<InstantMessagingModel>>(activity, this);
        appHttpPageRequest.setApiName("api.chyy.doctor.patient.relation.message.list");
    }

    public InstantMessagingDetailTask setParams(long target, long type, long user_type) {
        appHttpPageRequest.add("relation_id", target);
        appHttpPageRequest.add("type", type);
        appHttpPageRequest.add("user_type", user_type);
        return this;
    }

    @Override
    public void requestIndex() {
        // Set before the request starts, because beforeRequest reads it.
        next = true;
        appHttpPageRequest.requestInit();
    }

    public boolean isFrist() {
        // Compares the page count with 1, while isIndex compares the page index with 1.
        return appHttpPageRequest.getPageCount() == 1;
    }

    @Override
    public void requestNext() {
        next = false;
        appHttpPageRequest.request();

    }

    public boolean isIndex() {
        return appHttpPageRequest.getPageIndex() == 1;
    }

    /**
     * Starts true, so the base hooks run unless requestNext was the most recent request call.
     */
    private boolean next = true;

    public InstantMessagingDetailTask setTime(long time) {
        appHttpPageRequest.add("time", time);
        return this;
    }

    @Override
    public boolean hasMore() {
        return appHttpPageRequest.isEnd();
    }

    @Override
    public void beforeRequest() {
        if (next) {
            super.beforeRequest();

        }
    }

    @Override
    public void finishRequest(Message msg) {
        if (next) {
            super.finishRequest(msg);
        }
    }

    @Override
    public void result(ArrayList<InstantMessagingModel> t) {
        // The target must be a NewsInstantMessagingTalkActivity, or this cast throws
        // ClassCastException.
        NewsInstantMessagingTalkActivity f = (NewsInstantMessagingTalkActivity) getTarget();
        ArrayList<InstantMessagingModel> temp = new ArrayList<InstantMessagingModel>();
        // Reverses the page order. For a page [a, b, c], i runs 3, 2, 1 and temp becomes [c, b,
        // a]. An empty page gives an empty list.
        for (int i = t.size(); i > 0; i--) {
            temp.add(t.get(i - 1));
        }

        f.onLoadFinish(temp);
    }

    @Override
    public ArrayList<InstantMessagingModel> parse(JSONObject obj) throws AppPaserException {
        // optJSONArray gives null rather than throwing if "list" is absent. ParseUtil.parseList
        // receives whatever comes back.
        JSONArray list = obj.optJSONArray("list");
        ArrayList<InstantMessagingModel> datas = new ArrayList<InstantMessagingModel>();
        ParseUtil.parseList(datas, list, InstantMessagingModel.class);
        return datas;

    }
}
