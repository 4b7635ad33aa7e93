/*
 * Works like the single-request builder but on a paged request. Parameters go onto one
 * AppHttpPageRequest. requestIndex fetches the first page, or the whole list in one page after
 * all(). Each parsed list reaches the target through result. With the two-argument constructor the
 * target can be an object other than the activity.
 */
package zj.health.patient.ui;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.uitls.ParseUtil;

/**
 * Builds a list request in place: new RequestPagerBuilder(activity).api(...).param(...)
 * .setParse("list", Model.class).requestIndex(). The parsed list goes to the target's
 * onLoadFinish (null without setParse, so a target of another type can ignore it).
 */
public class RequestPagerBuilder extends RequestCallBackAdapter<ArrayList<Object>> {

    /**
     * Reads the list out of the answer.
     */
    public interface RequestPagerParse {
        ArrayList<Object> parse(JSONObject obj);
    }

    private final AppHttpPageRequest<ArrayList<Object>> request;

    private RequestPagerParse parse;

    /**
     * Read only by requestIndex: false picks requestInit and true picks requestMax.
     */
    private boolean all;

    public RequestPagerBuilder(Activity activity) {
        // The activity serves both as the request's context and as the receiver of results.
        this(activity, activity);
    }

    public RequestPagerBuilder(Activity activity, Object target) {
        super(activity, target);
        request = new AppHttpPageRequest<ArrayList<Object>>(activity, this);
    }

    public RequestPagerBuilder api(String apiName) {
        request.setApiName(apiName);
        return this;
    }

    public RequestPagerBuilder param(String key, Object value) {
        request.add(key, value);
        return this;
    }

    /**
     * Asks for the whole list in one page.
     */
    public RequestPagerBuilder all() {
        all = true;
        return this;
    }

    public RequestPagerBuilder setParse(final String key, final Class<?> cls) {
        return setParse(new RequestPagerParse() {
            @SuppressWarnings("unchecked")
            @Override
            public ArrayList<Object> parse(JSONObject obj) {
                // optJSONArray gives null for a missing key or one that is not an array, and
                // parseList then returns an empty list, so this parse step never yields null.
                return (ArrayList<Object>) ParseUtil.parseList(null, obj.optJSONArray(key), cls);
            }
        });
    }

    public RequestPagerBuilder setParse(RequestPagerParse parse) {
        this.parse = parse;
        return this;
    }

    public void requestIndex() {
        if (all) {
            request.requestMax();
        } else {
            request.requestInit();
        }
    }

    @Override
    public ArrayList<Object> parse(JSONObject obj) throws AppPaserException {
        return parse == null ? null : parse.parse(obj);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void result(ArrayList<Object> list) {
        // A target that does not implement OnLoadingDialogListener gets nothing, and the list is
        // dropped.
        if (mTarget instanceof OnLoadingDialogListener) {
            ((OnLoadingDialogListener<ArrayList<Object>>) mTarget).onLoadFinish(list);
        }
    }
}
