/*
 * Sets up and controls the push service. init reads id, pre, url and port from the push_config raw
 * resource and picks a device id, either the cached one or a new one from AndroidUtil. It saves
 * everything in the push_config SharedPreferences and can then start PushService. startPush,
 * connectivityChange and keepPush send intents to PushService through WakefulBroadcastReceiver.
 * The one-argument startPush, connectivityChange and keepPush do nothing while the
 * settings_fully_exit flag is false. stopPush updates both stored flags and sends a shutdown
 * action. checkManifest throws IllegalStateException when the manifest lacks PushService or a
 * receiver for either push action.
 */
package com.lanrelor.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;

import com.lanrelor.push.receiver.WakefulBroadcastReceiver;
import com.lanrelor.push.service.PushService;
import com.lanrelor.push.utils.AndroidUtil;
import com.lanrelor.push.utils.L;
import com.lanrelor.push.utils.ParseNumberUtils;

import java.io.InputStream;
import java.util.List;
import java.util.Properties;

public class PushInit {
    private static final String TAG = "PushInit";
    public static final String NAME = "com.lanrelor.push.service.PushService";

    /**
     * Same as init(context, true), so the service is started when a device id is available.
     */
    public static void init(Context context) {
        init(context, true);
    }

    public static void init(Context context, boolean isStart) {
        // loadPro throws RuntimeException when the resource is missing or unreadable, so init
        // fails before anything is saved.
        Properties proper = loadPro(context);
        String id = proper.getProperty("id", null);
        String pre = proper.getProperty("pre", null);
        String url = null;
        // In test mode the url from the properties file is ignored.
        if (PushConstants.TEST) {
            url = "push.test.example";
        } else {
            url = proper.getProperty("url", null);
        }
        String port = proper.getProperty("port", null);
        // All four keys are required. A missing one throws NullPointerException before anything is
        // written to preferences.
        if (id == null || pre == null || url == null || port == null) {
            throw new NullPointerException(
                    "id or pre or url is null, you need put it in res/raw/push_config.properties");
        }
        // A device id saved by an earlier init is reused, so it stays the same across launches;
        // only when none is stored is AndroidUtil asked for one.
        String driver = getCacheUUid(context);
        if (driver == null) {
            driver = AndroidUtil.getUdid(context);
        }
        // initSave runs before the null check below, so the configuration is stored even when no
        // device id was found.
        initSave(context, id, url, driver, pre, port);
        L.d(TAG, "push id:    " + id);
        L.d(TAG, "push url:   " + url);
        L.d(TAG, "push driver:" + driver);
        L.d(TAG, "push pre:   " + pre);
        L.d(TAG, "push port:  " + port);
        // With no device id, or with isStart false, the configuration is saved but the service is
        // not started.
        if (driver == null || !isStart) {
            return;
        }
        // Passing true stores both flags as true, so the guarded methods act on later calls.
        startPush(context, true);
    }

    private static void checkManifest(Context context) {
        final String name = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();
        PackageInfo servicesInfo;
        try {
            servicesInfo = packageManager.getPackageInfo(name,
                    PackageManager.GET_SERVICES);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(
                    "Could not get services for package " + name);
        }
        ServiceInfo[] services = servicesInfo.services;
        if (services == null || services.length == 0) {
            throw new IllegalStateException("No services for package " + name);
        }
        boolean isContain = false;
        // Matches the declared service names exactly against NAME; the first match ends the
        // search.
        for (ServiceInfo service : services) {
            String n = service.name;
            if (PushInit.NAME.equals(n)) {
                isContain = true;
                break;
            }
        }

        if (!isContain) {
            throw new IllegalStateException("not find service: " + PushInit.NAME);
        }

        // Receivers must be registered for this action with the app's package name as the
        // category, and the same holds for the message action below.
        Intent intent = new Intent("com.lanrelor.push.action.PUSH_KEEP");
        intent.setPackage(name);
        intent.addCategory(name);
        List<ResolveInfo> receivers = packageManager.queryBroadcastReceivers(
                intent, 2);
        if (receivers.isEmpty()) {
            throw new IllegalStateException("No receivers for action: "
                    + "com.lanrelor.push.action.PUSH_KEEP" + ", and category: "
                    + name);
        }

        Intent intent3 = new Intent("com.lanrelor.push.action.MESSAGE_RECVIER");
        intent3.setPackage(name);
        intent3.addCategory(name);
        receivers = packageManager.queryBroadcastReceivers(intent3,
                2);
        if (receivers.isEmpty()) {
            throw new IllegalStateException("No receivers for action "
                    + "com.lanrelor.push.action.MESSAGE_RECVIER" + ", and category: "
                    + name);
        }
    }

    private static void initSave(Context context, String id, String url,
                                 String diver, String pre, String port) {
        SharedPreferences sharedPs = context.getSharedPreferences(
                "push_config",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPs.edit();
        editor.putString("id", id);
        editor.putString("pre", pre);
        editor.putString("url", url);
        editor.putString("push_driver_id", diver);
        // pre and the device id are joined as in PushConfig.getDevice: pre "ab" and device id
        // "123" store "ab123".
        editor.putString("push_real_driver_id", pre
                + diver);
        editor.putInt("port", (ParseNumberUtils.parseInt(port)));
        // commit writes synchronously, so the values are stored before init goes on to start the
        // service.
        editor.commit();
    }

    private static Properties loadPro(Context context) {
        Properties props = new Properties();
        try {
            // getIdentifier returns 0 when no such resource exists. openRawResource then throws,
            // and that lands in the empty catch below.
            int id = context.getResources().getIdentifier(
                    "push_config", "raw",
                    context.getPackageName());
            InputStream in = context.getResources().openRawResource(id);
            try {
                props.load(in);
            } finally {
                // The finally block closes the stream even when load throws.
                in.close();
            }
            return props;
        } catch (Exception e) {
        }

        // Reached on any failure in the try block, whether lookup, open or load.
        throw new RuntimeException(
                "don't find push config file, you need put it in res/raw");
    }

    public static void startPush(Context context) {
        // Does nothing once the flag has been stored as false, for example by
        // setInitStart(context, false).
        if (!isInitStart(context)) {
            return;
        }
        Intent intent = new Intent(context, PushService.class);
        WakefulBroadcastReceiver.startWakefulService(context, intent);
    }

    public static void startPush(Context context, boolean isInitStart) {
        // Unlike the one-argument form, this always starts the service. It first stores
        // isInitStart, which also sets the running flag to the same value.
        setInitStart(context, isInitStart);
        Intent intent = new Intent(context, PushService.class);
        WakefulBroadcastReceiver.startWakefulService(context, intent);
    }

    public static void connectivityChange(Context context) {
        if (!isInitStart(context)) {
            return;
        }
        Intent intent = new Intent(context, PushService.class);
        // The action extra tells PushService why it was started. The plain startPush intent
        // carries no extra.
        intent.putExtra("action", ConnectivityManager.CONNECTIVITY_ACTION);
        WakefulBroadcastReceiver.startWakefulService(context, intent);
    }

    public static void keepPush(Context context) {
        if (!isInitStart(context)) {
            return;
        }
        Intent intent = new Intent(context, PushService.class);
        intent.putExtra("action", "com.lanrelor.push.action.PUSH_KEEP");
        WakefulBroadcastReceiver.startWakefulService(context, intent);
    }

    public static void stopPush(Context context) {
        stopPush(context, true);
    }

    public static void stopPush(Context context, boolean isInitStart) {
        // setInitStart first sets the running flag to isInitStart, then setRunningStatus forces it
        // to false. So stopPush(context, true) leaves settings_fully_exit true and
        // push_service_running false.
        setInitStart(context, isInitStart);
        setRunningStatus(context, false);
        Intent intent = new Intent(context, PushService.class);
        intent.putExtra("action", "com.lanrelor.push.action.SHUTDOWN_PUSH");
        // Sent with startService directly rather than through the wakeful path the other methods
        // use.
        context.startService(intent);
    }

    public static boolean isInitStart(Context context) {
        if (context == null) {
            throw new NullPointerException("context is null");
        }
        // Defaults to true when the key was never written, so the guarded methods proceed before
        // any init or stop.
        return context.getSharedPreferences("push_config", Context.MODE_PRIVATE)
                .getBoolean("settings_fully_exit", true);
    }

    public static boolean isRunning(Context context) {
        if (context == null) {
            throw new NullPointerException("context is null");
        }
        // Also defaults to true when nothing has been stored yet.
        return context.getSharedPreferences("push_config",Context.MODE_PRIVATE)
                .getBoolean("push_service_running", true);
    }

    public static void setInitStart(Context context, boolean value) {
        setInit(context, "settings_fully_exit", value);
        // The running flag always follows the value written to settings_fully_exit.
        if (value) setRunningStatus(context, true);
        else setRunningStatus(context, false);
    }

    public static void setRunningStatus(Context context, boolean value) {
        setInit(context, "push_service_running", value);
    }

    private static void setInit(Context context, String key, boolean value) {
        if (context == null) {
            throw new NullPointerException("context is null");
        }
        SharedPreferences sharedPs = context.getSharedPreferences("push_config", Context.MODE_PRIVATE);
        // commit writes synchronously, so a read right after this call sees the new value.
        sharedPs.edit().putBoolean(key, value).commit();
    }

    public static String getCacheUUid(Context context) {
        if (context == null) {
            throw new NullPointerException("context is null");
        }
        // Returns the device id saved by initSave, or null before the first init.
        return context.getSharedPreferences("push_config", Context.MODE_PRIVATE)
                .getString("push_driver_id", null);
    }

    public static String getRealDriver(Context context) {
        if (context == null) {
            throw new NullPointerException("context is null");
        }
        // Returns pre joined with the device id as stored by initSave, or null before the first
        // init.
        return context.getSharedPreferences("push_config", Context.MODE_PRIVATE)
                .getString("push_real_driver_id", null);
    }

}
