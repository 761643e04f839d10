// Stand-in for Play services' wake-lock event (not served here): what k reports, carried in an Intent extra.
package com.google.android.gms.common.stats;

import java.io.Serializable;
import java.util.List;

/**
 * In this stub the event is Serializable and read with getSerializableExtra, unlike Play services'
 * WakeLockEvent, which is a Parcelable.
 */
public final class WakeLockEvent implements Serializable {
    public final long timeMillis;
    public final int eventType;
    public final String packageName;
    public final int ownerCount;
    public final List traces;
    public final String wakeLock;
    public final long elapsedRealtime;
    public final int screenState;
    public final String extras;
    public final String hostPackage;
    public final float batteryLevel;
    public final long timeout;

    public WakeLockEvent(long timeMillis, int eventType, String packageName, int ownerCount, List traces,
                         String wakeLock, long elapsedRealtime, int screenState, String extras,
                         String hostPackage, float batteryLevel, long timeout) {
        this.timeMillis = timeMillis;
        this.eventType = eventType;
        this.packageName = packageName;
        this.ownerCount = ownerCount;
        this.traces = traces;
        this.wakeLock = wakeLock;
        this.elapsedRealtime = elapsedRealtime;
        this.screenState = screenState;
        this.extras = extras;
        this.hostPackage = hostPackage;
        this.batteryLevel = batteryLevel;
        this.timeout = timeout;
    }
}
