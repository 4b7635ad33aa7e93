/*
 * Updates an existing discomfort entry. setClass picks the entry by discomfort_id and adds the new
 * time, description and name. setFile can attach one file, and requestIndex sends the update. The
 * response reaches UnwellEditActivity through onLoadFinish.
 */
package zj.health.patient.activitys.hospital.healthrecords.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpFileRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.io.File;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.hospital.healthrecords.UnwellEditActivity;
import zj.health.patient.ui.ListPagerRequestListener;

public class UnwellEditTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener {

    private AppHttpFileRequest<String> appHttpPageRequest;


    public UnwellEditTask(Activity activity, Object target) {
        super(activity, target);

        appHttpPageRequest = new AppHttpFileRequest<String>(activity, this);
        appHttpPageRequest.setApiName("api.chyy.doctor.health.record.discomfort.update");
    }

    /**
     * Sends the same fields as UnwellAddTask plus discomfort_id, which selects the entry to
     * change.
     */
    public UnwellEditTask setClass(String discomfort_id, String discomfort_time, String discomfort_desrc, String discomfort_name) {
        appHttpPageRequest.add("discomfort_id", discomfort_id);
        appHttpPageRequest.add("discomfort_time", discomfort_time);
        appHttpPageRequest.add("discomfort_desrc", discomfort_desrc);
        appHttpPageRequest.add("discomfort_name", discomfort_name);

        return this;
    }

    /**
     * Sends file_count as 1 with the one attached file.
     */
    public UnwellEditTask setFile(File file) {

        appHttpPageRequest.add("file_count", 1);
        appHttpPageRequest.addFile(file);

        return this;
    }

    @Override
    public int getSuccess() {
        return -1;
    }

    @Override
    public int getError() {
        return -1;
    }

    @Override
    public void requestIndex() {
        appHttpPageRequest.request();
    }

    /**
     * Left empty because hasMore is always false.
     */
    @Override
    public void requestNext() {

    }

    @Override
    public boolean hasMore() {
        return false;
    }

    /**
     * The cast is unchecked, so only an UnwellEditActivity target avoids ClassCastException.
     */
    @Override
    public void result(String json) {
        UnwellEditActivity unwellEditActivity = (UnwellEditActivity) getTarget();
        unwellEditActivity.onLoadFinish(json);
    }

    /**
     * Returns an empty string without reading the response.
     */
    @Override
    public String parse(JSONObject jsonObject) throws AppPaserException {
        return "";
    }
}
