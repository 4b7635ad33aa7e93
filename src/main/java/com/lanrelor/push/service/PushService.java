/*
 * Android service that owns one PushClient, runs it on a daemon thread and turns its results into
 * broadcasts and alarms. Start commands carry an action extra: none schedules a socket start, a
 * connectivity change restarts, PUSH_KEEP sends a heartbeat on a one-thread executor, and
 * SHUTDOWN_PUSH stops everything. PushHandler, created in onCreate() on the main thread, receives
 * what the client posts: a "status":1 reply marks the socket connected and arms a five-minute
 * wake-up alarm, "status":0 stops it, and other text is broadcast to the app's own package. The
 * static SOCKET_STATUS keeps startSocket() from scheduling a second start.
 */
package com.lanrelor.push.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;

import com.lanrelor.push.PushConfig;
import com.lanrelor.push.PushConstants;
import com.lanrelor.push.PushInit;
import com.lanrelor.push.client.PushClient;
import com.lanrelor.push.exception.PushException;
import com.lanrelor.push.receiver.WakefulBroadcastReceiver;
import com.lanrelor.push.utils.L;
import com.lanrelor.push.utils.NetWorkUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PushService extends Service {

    public static final String TAG = "PushService";
    /**
     * Handler code for one parsed server message; obj holds its text.
     */
    public static final int MESSAGE_HANDLER = 1001;
    /**
     * Handler code PushClient posts when it gives up; the service then shuts down and resets its
     * retry count.
     */
    public static final int CONNECTION_SEND = 1004;
    public static final boolean DBG = PushConstants.DEBUG;
    // socket conntect status
    private static final int SOCKET_CONNECTING = 0;
    private static final int SOCKET_CONNECTED = 1;
    private static final int SOCKET_UNCONNECT = 2;
    /**
     * Static, so one value is shared for the whole process; onDestroy() and shutdown() reset it.
     */
    private static int SOCKET_STATUS = SOCKET_UNCONNECT;
    private static final int KEEP_LIVE_SEND = 1003;
    private static final int DELAYED_SHORT = 2 * 1000;
    /**
     * Retry delay step: (reConnectTimes + 1) × 5 s, so 5 s at count 0 up to 20 s at count 3.
     */
    private static final int DELAYED_LONG = 5 * 1000;
    private static final int MAX_RE_CONNECTED = 3;
    private static String packageName;
    private PendingIntent keepIntent;
    private ConnectivityManager connectivityManager;
    private AlarmManager alarmManager;
    private PushClient pushClient;
    private PushHandler pushHandler;
    private Intent messageIntent;
    private PushConfig config;
    private Thread socketThread;
    /**
     * Core size 0, at most one thread and an unbounded queue, so heartbeats run one at a time off
     * the main thread, and the idle thread ends after 60 s.
     */
    private final ThreadPoolExecutor keepService = new ThreadPoolExecutor(0, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    /**
     * Runs on the executor thread and sends KEEP_LIVE_SEND whether or not keep() wrote a
     * heartbeat. A write failure is posted to the main thread to close the socket and retry with a
     * growing delay, up to three times; any other failure stops the client and resets the count.
     */
    private final Runnable keepRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (pushClient != null) {
                    pushClient.keep();
                    pushHandler.sendEmptyMessage(KEEP_LIVE_SEND);
                } else {
                    L.d(TAG, "pushClient is null");
                }
            } catch (PushException e) {
                L.fd(TAG, "[PushService] write keep error: %s", e.getMessage());
                pushHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // onDestroy() clears pushHandler, so a task that runs after it does
                        // nothing.
                        if (pushHandler == null) return;
                        shutdown(false);
                        if (reConnectTimes < MAX_RE_CONNECTED) {
                            reConnectTimes++;
                            startSocket(true);
                        }
                    }
                });
            } catch (Exception e) {
                shutdown(true);
            }
        }
    };
    private Future<?> currentKeepFuture;
    private final Runnable pushRunnable = new Runnable() {
        @Override
        public void run() {
            startPush();
        }
    };
    /**
     * Heartbeat-failure restarts since the last status-1 reply or full shutdown.
     */
    private int reConnectTimes = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        L.d(TAG, "service start");
        pushHandler = new PushHandler(this);
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        packageName = getPackageName();
        L.fd(TAG, "this packge name is : %s", packageName);
        init();
    }

    private void init() {
        // Missing strings stay null and the port defaults to 9999, so an unconfigured device gets
        // a client whose hostPortCheck() rejects the null url.
        SharedPreferences sharedPs = getSharedPreferences("push_config", MODE_PRIVATE);
        String diver = sharedPs.getString("push_driver_id", null);
        String id = sharedPs.getString("id", null);
        String host = sharedPs.getString("host", null);
        String url = sharedPs.getString("url", null);
        String pre = sharedPs.getString("pre", null);
        int port = sharedPs.getInt("port", 9999);
        config = new PushConfig(url, host, port);
        config.setPreId(pre);
        config.setId(id);
        config.setDevice(diver);
        // The service's handler is passed in, so client results arrive on the main thread.
        pushClient = new PushClient(config, pushHandler);
        initMessageIntent();
    }

    private void initMessageIntent() {
        messageIntent = new Intent();
        messageIntent.setAction("com.lanrelor.push.action.MESSAGE_RECVIER");
        messageIntent.addCategory(packageName);
        // setPackage limits delivery to receivers in this app.
        messageIntent.setPackage(packageName);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        L.d(TAG, "service onStartCommand");
        String action = null;
        if (intent == null) {
            action = null;
        } else {
            action = intent.getStringExtra("action");
        }
        // A null intent or one without an action extra starts the socket with the 2 s delay.
        if (action == null) {
            startSocket(false);
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            netChange(NetWorkUtils.isConnected(connectivityManager));
        } else if ("com.lanrelor.push.action.PUSH_KEEP".equals(action)) {
            keepPush();
        } else if ("com.lanrelor.push.action.SHUTDOWN_PUSH".equals(action)) {
            // The alarm and any pending start are cancelled first, so nothing restarts the socket
            // afterwards.
            cancleKeepIntent();
            pushHandler.removeCallbacks(pushRunnable);
            shutdown(true);
            WakefulBroadcastReceiver.releaseAll();
        }
        return super.onStartCommand(intent, START_REDELIVER_INTENT, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        L.d(TAG, "service onDestroy");
        PushInit.setRunningStatus(PushService.this, false);
        SOCKET_STATUS = SOCKET_UNCONNECT;
        if (pushClient != null) {
            pushClient.shutdown();
        }
        // The interrupt ends a back-off sleep in PushClient.run(), and clearing pushHandler below
        // makes queued retry tasks return early.
        if (socketThread != null) {
            socketThread.interrupt();
        }
        config = null;
        alarmManager = null;
        pushHandler = null;
        pushClient = null;
    }

    private static class PushHandler extends Handler {

        /**
         * Weak reference, so queued messages do not keep a destroyed service alive; messages after
         * collection are dropped.
         */
        private WeakReference<PushService> push;

        public PushHandler(PushService ps) {
            push = new WeakReference<PushService>(ps);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PushService ps = push.get();
            if (ps == null) {
                L.d(TAG, "push service destroy");
                return;
            }
            switch (msg.what) {
                case CONNECTION_SEND:
                    L.i(TAG, "[Handler] socket connection shut down");
                    ps.shutdown(true);
                    break;
                case MESSAGE_HANDLER:
                    String message = (String) msg.obj;
                    L.fd(TAG, "[PushService] get message: %s", message);
                    // Status replies are found by substring, not parsed; any text containing
                    // either pattern is handled here and never broadcast.
                    if (message.contains("\"status\":1") || message.contains("\"status\":0")) {
                        if (message.contains("\"status\":1")) {
                            ps.socketConnect();
                            PushInit.setRunningStatus(ps, true);
                        } else {
                            PushInit.setRunningStatus(ps, false);
                            ps.shutdown(false);
                        }
                    } else {
                        //send Message
                        ps.sendMessage(message);
                    }
                    break;
                case KEEP_LIVE_SEND:
                    // Each heartbeat round and each successful connection re-arm the alarm; its
                    // PUSH_KEEP broadcast reaches PushReceiver, which calls PushInit.keepPush.
                    ps.startKeepIntent();
                    //release
                    WakefulBroadcastReceiver.releaseAll();
                    break;
            }
        }
    }

    private void startKeepIntent() {
        L.d(TAG, "[PushService] start keeep intent");
        Intent i = new Intent();
        i.setAction("com.lanrelor.push.action.PUSH_KEEP");
        i.addCategory(packageName);
        // Request code 1 with FLAG_UPDATE_CURRENT gives the same PendingIntent each time, so set()
        // replaces the earlier alarm instead of adding one.
        keepIntent = PendingIntent.getBroadcast(PushService.this, 1, i, PendingIntent.FLAG_UPDATE_CURRENT);
        // 300000 ms is five minutes of elapsed realtime; the WAKEUP type wakes the device when the
        // alarm fires.
        long temp = SystemClock.elapsedRealtime() + 300000L;
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, temp, keepIntent);
    }

    private void cancleKeepIntent() {
        Intent i = new Intent();
        i.setAction("com.lanrelor.push.action.PUSH_KEEP");
        i.addCategory(packageName);
        // Built from the same action and category as startKeepIntent(), so the PendingIntent
        // matches and cancel() removes that alarm.
        keepIntent = PendingIntent.getBroadcast(this, 1, i, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(keepIntent);
    }

    private void keepPush() {
        try {
            // cancel(true) interrupts a heartbeat still running or keeps a queued one from
            // starting.
            if (currentKeepFuture != null)
                currentKeepFuture.cancel(true);
            if (!NetWorkUtils.isConnected(connectivityManager)) {
                L.d(TAG, "[keep]  net not connect");
            } else {
                // ExecutorService
                currentKeepFuture = keepService.submit(keepRunnable);
            }
        } catch (Exception e) {
        }
    }

    private void netChange(boolean isNet) {
        // Always tears down and resets the retry count; SOCKET_STATUS is then SOCKET_UNCONNECT, so
        // only isNet decides below.
        shutdown(true);
        if (isNet && SOCKET_STATUS == SOCKET_UNCONNECT) {
            switch (NetWorkUtils.netStatus(connectivityManager)) {
                case CONNECT:
                    startSocket(false);
                    break;
                case CONNECTING:
                    startSocket(true);
                    break;
                default:
                    break;
            }
        }
    }

    private void shutdown(boolean flag) {
        // true resets the retry count for full stops; false keeps it so a keepRunnable retry still
        // counts. Removing pushRunnable drops a start not yet begun.
        if (flag) reConnectTimes = 0;
        if (pushHandler != null) pushHandler.removeCallbacks(pushRunnable);
        SOCKET_STATUS = SOCKET_UNCONNECT;
        if (pushClient != null) pushClient.shutdown();
        if (socketThread != null) socketThread.interrupt();
        socketThread = null;
    }

    private void startSocket(boolean flag) {
        // Sets SOCKET_CONNECTING at once, so later calls do nothing until shutdown(). Delay is 2
        // s, or (reConnectTimes + 1) × 5 s with flag set: a count of 2 gives 15 s.
        if (SOCKET_STATUS != SOCKET_UNCONNECT) {
            L.fi(TAG, "soket is start ,status: %s", currentSokcetStatus(SOCKET_STATUS));
        } else if (!NetWorkUtils.isConnected(connectivityManager)) {
            L.d(TAG, "net is not connection");
        } else {
            long delayed = 2000;
            if (flag) {
                delayed = (reConnectTimes + 1) * DELAYED_LONG;
            }
            L.d(TAG, "start push client");
            SOCKET_STATUS = SOCKET_CONNECTING;
            pushHandler.postDelayed(pushRunnable, delayed);
        }
    }

    private void startPush() {
        L.d(TAG, "start push thread");
        // A new daemon thread per start, but the same PushClient, so its fields carry over between
        // runs.
        socketThread = new Thread(pushClient);
        socketThread.setDaemon(true);
        socketThread.start();
    }

    private String currentSokcetStatus(int status) {
        switch (status) {
            case SOCKET_CONNECTING:
                return "socket_connecting";
            case SOCKET_CONNECTED:
                return "socket_connected";
            case SOCKET_UNCONNECT:
                return "socket_unconnect";
            default:
                return "unkown socket status";
        }
    }

    private void sendMessage(String message) {
        // The one messageIntent is reused; each call replaces its push_message extra.
        Intent intent = messageIntent;
        intent.putExtra("push_message", message);
        sendBroadcast(intent);
    }

    private void socketConnect() {
        reConnectTimes = 0;
        // Reached only through a status-1 reply; sends KEEP_LIVE_SEND at once to arm the first
        // alarm.
        SOCKET_STATUS = SOCKET_CONNECTED;
        pushHandler.sendEmptyMessage(KEEP_LIVE_SEND);
    }
}
