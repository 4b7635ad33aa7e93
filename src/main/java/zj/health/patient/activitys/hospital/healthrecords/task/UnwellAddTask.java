/*
 * Records a new discomfort entry. setClass adds time, description and name, setFile can attach one
 * file, and requestIndex posts everything to the discomfort add endpoint set in the constructor.
 * The response is handed to UnwellAddActivity through onLoadAddFinish.
 */
package zj.health.patient.activitys.hospital.healthrecords.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpFileRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.io.File;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.hospital.healthrecords.UnwellAddActivity;
import zj.health.patient.ui.ListPagerRequestListener;

public class UnwellAddTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener {

    /**
     * The request can carry a file, so a picture can go out with the fields in one request.
     */
    private AppHttpFileRequest<String> appHttpPageRequest;


    public UnwellAddTask(Activity activity, Object target) {
        super(activity, target);

        appHttpPageRequest = new AppHttpFileRequest<String>(activity, this);
        appHttpPageRequest.setApiName("api.chyy.doctor.health.record.discomfort.add");
    }

    public UnwellAddTask setClass(String discomfort_time, String discomfort_desrc, String discomfort_name) {
        appHttpPageRequest.add("discomfort_time", discomfort_time);
        appHttpPageRequest.add("discomfort_desrc", discomfort_desrc);
        appHttpPageRequest.add("discomfort_name", discomfort_name);

        return this;
    }

    /**
     * Adds file_count 1 with the single file; if this is not called, no file is attached.
     */
    public UnwellAddTask setFile(File file) {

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

    @Override
    public void requestNext() {

    }

    @Override
    public boolean hasMore() {
        return false;
    }

    /**
     * The cast to UnwellAddActivity is unchecked, so another target type throws
     * ClassCastException.
     */
    @Override
    public void result(String json) {
        UnwellAddActivity unwellAddActivity = (UnwellAddActivity) getTarget();
        unwellAddActivity.onLoadAddFinish(json);
    }

    /**
     * Does not read the response and always returns an empty string.
     */
    @Override
    public String parse(JSONObject jsonObject) throws AppPaserException {
        return "";
    }
}
