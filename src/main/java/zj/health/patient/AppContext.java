package zj.health.patient;

import android.content.pm.PackageManager;

import com.lanrelor.push.PushInit;
import com.pelvofen.httpclient.RequestFail;
import com.pelvofen.httpclient.abs.AbsHttpContext;
import com.pelvofen.httpclient.client.HttpClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zj.health.patient.model.ListItemPossibleSymptomModel;

/**
 * The application: holds the login state and the session sent with every request, the http
 * client, the app version, and the screen that wants to be told of new messages.
 */
public class AppContext extends AbsHttpContext {

    private static AppContext appContext;

    public static boolean isLogin;

    public static String session;

    public static String mVersion;

    private static ActivityMessageLife messageLife;

    /**
     * Where chat voice notes are downloaded to.
     */
    public File recordDir;

    private HttpClient httpClient;

    /**
     * The symptoms chosen so far in the symptom check, kept while the user adds another one.
     */
    private final ArrayList<ListItemPossibleSymptomModel> symptomList = new ArrayList<ListItemPossibleSymptomModel>();

    /**
     * A screen showing the messages of one conversation, reloaded when a new message for it comes.
     */
    public interface ActivityMessageLife {
        int getMessageType();

        long getMessageId();

        void load();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        httpClient = new HttpClient(this);
        recordDir = new File(getCacheDir(), "record");
        recordDir.mkdirs();
        try {
            mVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The push client runs from the start, so a login sends the device id it registered.
        PushInit.init(this);
    }

    public static AppContext getAppContext() {
        return appContext;
    }

    public static AppContext appContext() {
        return getAppContext();
    }

    public static void setMessageLife(ActivityMessageLife life) {
        messageLife = life;
    }

    public static void clearMessageLife() {
        messageLife = null;
    }

    public static ActivityMessageLife getMessageLife() {
        return messageLife;
    }

    public String getSession() {
        return session;
    }

    @Override
    public HttpClient getHttpClient() {
        return httpClient;
    }

    @Override
    public RequestFail getRequestFail() {
        return null;
    }

    @Override
    public String getStringValue() {
        return getSession();
    }

    public List<ListItemPossibleSymptomModel> getSymptomList() {
        return symptomList;
    }

    public void cleanSymptom() {
        symptomList.clear();
    }

    public void addSymptom(List<ListItemPossibleSymptomModel> list) {
        symptomList.addAll(list);
    }
}
