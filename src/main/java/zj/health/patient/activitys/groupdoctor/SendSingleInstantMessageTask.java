/*
 * Sends one chat message to "api.chyy.doctor.patient.send" as an AppHttpFileRequest and reports
 * back to a NewsInstantMessagingTalkActivity through onSendMessage. setParams adds relation_id and
 * type. setContent or setFile then fill in a text or file message and record msg_type.
 * requestIndex or requestNext send it. parse returns an empty string without reading the response,
 * and result passes that to the target.
 */
package zj.health.patient.activitys.groupdoctor;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpFileRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.io.File;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class SendSingleInstantMessageTask extends RequestCallBackAdapter<String>
        implements
        ListPagerRequestListener {

    /**
     * One request object carries every send, so parameters added earlier stay on it unless later
     * calls replace them.
     */
    private AppHttpFileRequest<String> appHttpRequest;
    /**
     * Package-private so the Icicle helper in the same package can save and restore it.
     */
    String msg_type;

    public SendSingleInstantMessageTask(Activity activity, Object target) {
        super(activity, target);
        appHttpRequest = new AppHttpFileRequest<String>(activity, this);
        appHttpRequest.setApiName("api.chyy.doctor.patient.send");
    }

    public SendSingleInstantMessageTask setParams(long target, long type) {
        appHttpRequest.add("relation_id", target);
        appHttpRequest.add("type", type);
        return this;
    }

    /**
     * cleanFile drops any earlier file, so a request carries at most one file. file_count is fixed
     * at 1; "content" stays as the last setContent left it.
     */
    public SendSingleInstantMessageTask setFile(File file, String msg_type) {
        this.msg_type = msg_type;
        appHttpRequest.add("message_type", msg_type);
        appHttpRequest.add("file_count", 1);
        appHttpRequest.cleanFile();
        appHttpRequest.addFile(file);
        return this;
    }

    public SendSingleInstantMessageTask setContent(String content, String msg_type) {
        this.msg_type = msg_type;
        appHttpRequest.add("content", content);
        appHttpRequest.add("message_type", msg_type);
        // A text send carries no file left over from an earlier picture or voice send.
        appHttpRequest.cleanFile();
        appHttpRequest.add("file_count", 0);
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
        // requestIndex and requestNext both just send, so either one starts a send with the
        // current parameters.
        appHttpRequest.request();
    }

    @Override
    public void requestNext() {
        appHttpRequest.request();
    }

    @Override
    public boolean hasMore() {
        return true;
    }

    @Override
    public void result(String t) {
        // The cast requires the target to be a NewsInstantMessagingTalkActivity and throws
        // ClassCastException otherwise.
        NewsInstantMessagingTalkActivity f = (NewsInstantMessagingTalkActivity) getTarget();
        f.onSendMessage(t);
    }

    @Override
    public String parse(JSONObject obj) throws AppPaserException {
        return "";
    }
}
