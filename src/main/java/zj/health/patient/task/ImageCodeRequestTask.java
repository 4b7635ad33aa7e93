/*
 * Requests an image verification code from the API named in the constructor, parses the JSON reply
 * into an ImageCodeValidModel and hands it to the target when that is a SimpleDialogFragment.
 * Callers add the type with setClass before calling requestIndex, since the parameter is stored on
 * the same request object that requestIndex sends.
 */
package zj.health.patient.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.model.ImageCodeValidModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.SimpleDialogFragment;

public class ImageCodeRequestTask extends RequestCallBackAdapter<ImageCodeValidModel> implements ListPagerRequestListener {

    private AppHttpRequest<ImageCodeValidModel> appHttpRequest;

    public ImageCodeRequestTask(Activity context, Object target) {
        super(context, target);
        appHttpRequest = new AppHttpRequest<ImageCodeValidModel>(context, this);
        appHttpRequest.setApiName("api.chyy.get.verify.code");
    }

    /**
     * Adds the type parameter and returns this, so it can be chained straight into requestIndex.
     */
    public ImageCodeRequestTask setClass(String type){
        appHttpRequest.add("type", type);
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
    public void result(ImageCodeValidModel model) {
        // A result for any other kind of target is dropped without a callback.
        if (getTarget() instanceof SimpleDialogFragment)
            ((SimpleDialogFragment) getTarget()).onGetPhotoUuidFinish(model);
    }

    @Override
    public ImageCodeValidModel parse(JSONObject jsonObject) throws AppPaserException {
        return new ImageCodeValidModel(jsonObject);
    }

    @Override
    public void requestIndex() {
        appHttpRequest.request();
    }

    /**
     * This is a single request with no further pages, so requestNext does nothing and hasMore
     * reports false.
     */
    @Override
    public void requestNext() {

    }

    @Override
    public boolean hasMore() {
        return false;
    }
}
