package com.google.android.gms.common.stats;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.signinapi.yg;
import com.google.android.gms.signinapi.yl;

import java.util.List;

/**
 * Reports wake lock events when tracking is enabled.
 */
public class k {
    private static String TAG = "WakeLockTracker";

    private static k instance = new k();
    /**
     * Null means the tracking mode has not been read yet. It is filled on the first call to
     * isTrackingEnabled(Context).
     */
    private static Integer cachedTrackingMode = null;

    /**
     * @return the shared instance.
     */
    public static k a() {
        return k.instance;
    }

    // Whether tracking is enabled; the mode is read once and cached.
    private static boolean isTrackingEnabled(Context context) {
        // The mode is read once per process and cached. Later changes to the value from e.a.c()
        // are not seen.
        if (cachedTrackingMode == null) {
            cachedTrackingMode = readTrackingMode();
        }

        // cachedTrackingMode is unboxed here, so this compares values. Only the value f.b turns
        // reporting off.
        return cachedTrackingMode != f.b;
    }

    private static int readTrackingMode() {
        int trackingMode = f.b;

        try {
            // The mode is read only when yg.a() returns true. Otherwise, or on SecurityException,
            // it stays f.b and tracking is off.
            if (yg.a()) {
                trackingMode = ((Integer) e.a.c()).intValue();
            }
        } catch (SecurityException e) {
            // tracking stays disabled
        }

        return trackingMode;
    }

    /**
     * Reports a wake lock event with a timeout of 0.
     */
    public void a(Context context,
                  String wakeLock,
                  int evtType,
                  String packageName,
                  String extras,
                  int ownerCount,
                  List traces) {
        // This overload always reports a timeout of 0.
        a(context,
          wakeLock,
          evtType,
          packageName,
          extras,
          ownerCount,
          traces,
          0L);
    }

    /**
     * Sends a wake lock event to the component {@link f#a} when tracking is enabled.
     */
    public void a(Context context,
                  String wakeLock,
                  int evtType,
                  String packageName,
                  String extras,
                  int ownerCount,
                  List traces,
                  long timeout) {
        if (!isTrackingEnabled(context)) {
            return ;
        }

        // A null or empty key is logged and the event is dropped.
        if (TextUtils.isEmpty(wakeLock)) {
            Log.e(TAG, "missing wakeLock key. " + wakeLock);
            return ;
        }

        // Wall-clock time is stored with the event, and elapsedRealtime is stored next to it.
        long timeMillis = System.currentTimeMillis();

        // only these event types are reported
        if ((7 == evtType)
                || (8 == evtType)
                || (10 == evtType)
                || (11 == evtType)) {
            WakeLockEvent event = new WakeLockEvent(timeMillis,
                                                    evtType,
                                                    packageName,
                                                    ownerCount,
                                                    traces,
                                                    wakeLock,
                                                    SystemClock.elapsedRealtime(),
                                                    yl.a(context),
                                                    extras,
                                                    context.getPackageName(),
                                                    yl.b(context),
                                                    timeout);

            try {
                // Any exception while starting the service is logged with Log.wtf and not
                // rethrown, so reporting never fails the caller.
                context.startService(new Intent()
                        .setComponent(f.a)
                        .putExtra("com.google.android.gms.common.stats.EXTRA_LOG_EVENT", event));
            } catch (Exception e) {
                Log.wtf(TAG, e);
            }
        }
    }
}
