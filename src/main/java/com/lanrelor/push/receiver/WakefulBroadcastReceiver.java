package com.lanrelor.push.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the push service holding a partial wake lock, so the device stays awake until the
 * service has done its work and calls releaseAll.
 */
public final class WakefulBroadcastReceiver {

    private static final long TIMEOUT = 60 * 1000;

    private static final List<PowerManager.WakeLock> LOCKS = new ArrayList<PowerManager.WakeLock>();

    private WakefulBroadcastReceiver() {
    }

    public static void startWakefulService(Context context, Intent intent) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock lock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "push:wake");
        lock.setReferenceCounted(false);
        lock.acquire(TIMEOUT);
        synchronized (LOCKS) {
            LOCKS.add(lock);
        }
        context.startService(intent);
    }

    public static void releaseAll() {
        synchronized (LOCKS) {
            for (PowerManager.WakeLock lock : LOCKS) {
                if (lock.isHeld()) {
                    lock.release();
                }
            }
            LOCKS.clear();
        }
    }
}
