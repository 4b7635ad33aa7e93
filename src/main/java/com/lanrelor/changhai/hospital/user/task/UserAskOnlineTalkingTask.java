/*
 * Loads one consultation's question and its replies in pages and delivers them to one of two
 * activities. setClass and setTime add parameters to the shared paged request, so they affect only
 * requests sent after them and belong before requestIndex. parse merges the question from the data
 * object and the replies from the consult array into one list, with the question entries first.
 * result picks the screen by the target's runtime type. isFrist and isIndex expose the request's
 * paging counters to callers.
 */
package com.lanrelor.changhai.hospital.user.task;

import android.app.Activity;

import com.lanrelor.changhai.hospital.ask_online.UserAskOnlineTalkingHistoryActivity;
import com.lanrelor.changhai.hospital.model.ListItemAskOnlineQustionAnswer;
import com.lanrelor.changhai.hospital.user.UserAskOnlineTalkingActivity;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

public class UserAskOnlineTalkingTask extends RequestCallBackAdapter<ArrayList<ListItemAskOnlineQustionAnswer>> implements ListPagerRequestListener {

    private AppHttpPageRequest<ArrayList<ListItemAskOnlineQustionAnswer>> appHttpPageRequest;

    public UserAskOnlineTalkingTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemAskOnlineQustionAnswer>>(activity, this);
        appHttpPageRequest.setApiName("api.zsht.yhwd.online.consult.detail");
    }

    /**
     * Adds both id and user_id to the request and returns this, so calls chain, as in new
     * UserAskOnlineTalkingTask(a, t).setClass(id).setTime(time).
     */
    public UserAskOnlineTalkingTask setClass(long classId) {
        appHttpPageRequest.add("id", classId);
        appHttpPageRequest.add("user_id", "");
        return this;
    }

    /**
     * Adds time as a request parameter and returns this for chaining.
     */
    public UserAskOnlineTalkingTask setTime(long time) {
        appHttpPageRequest.add("time", time);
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
    /**
     * True only when the request reports a page count of exactly one.
     */
    public boolean isFrist() {
        return appHttpPageRequest.getPageCount() == 1;
    }

    /**
     * True when the request's current page index is 1.
     */
    public boolean isIndex() {
        return appHttpPageRequest.getPageIndex() == 1;
    }

    @Override
    public void result(ArrayList<ListItemAskOnlineQustionAnswer> items) {
        // The target is tested with instanceof so one task can serve two screens. A target of any
        // other type gets no callback, and the parsed items are dropped.
        if(mTarget instanceof UserAskOnlineTalkingActivity) {
            UserAskOnlineTalkingActivity f = (UserAskOnlineTalkingActivity) getTarget();
            f.onLoadFinish(items);
        }else if (mTarget instanceof UserAskOnlineTalkingHistoryActivity) {
            UserAskOnlineTalkingHistoryActivity f = (UserAskOnlineTalkingHistoryActivity) getTarget();
            f.onLoadFinish(items);
        }

    }

    @Override
    public ArrayList<ListItemAskOnlineQustionAnswer> parse(JSONObject jsonObject) throws AppPaserException {
        // Either part may be missing from the response, in which case optJSONObject and
        // optJSONArray give null.
        JSONObject question = jsonObject.optJSONObject("data");
        JSONArray list = jsonObject.optJSONArray("consult");
        ArrayList<ListItemAskOnlineQustionAnswer> datas = new ArrayList<>();
        // A null or empty data object is skipped, so no question entries are added for it.
        if (question != null && question.length() > 0) {
            datas.addAll(ListItemAskOnlineQustionAnswer.questions(question));
        }
        // The return value is ignored and datas is returned, so reply items reach the caller only
        // through the list passed in, after the question entries.
        ParseUtil.parseList(datas, list, ListItemAskOnlineQustionAnswer.class);
        return datas;
    }
}
