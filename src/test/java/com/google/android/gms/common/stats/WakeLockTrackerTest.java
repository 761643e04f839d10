/*
 * Checks that k.a() reports wake-lock events by starting the stats service f.a with a
 * WakeLockEvent extra, and does so only while the mode in e.a is on. trackingMode sets e.a and
 * clears k's cached mode so that each change takes effect. tearDown restores the off mode f.b so
 * no later test inherits tracking.
 */
package com.google.android.gms.common.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Field;
import java.util.Collections;

/** The wake-lock tracker: which events reach the stats service, and only with tracking on. */
@RunWith(RobolectricTestRunner.class)
public class WakeLockTrackerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Robolectric records each startService call here even though no installed package holds f.a,
     * so the tests read the intents back with getNextStartedService.
     */
    private final ShadowApplication started = shadowOf(app);

    /** k reads the mode once a process; a new mode is seen as by a new process. */
    private static void trackingMode(int mode) throws ReflectiveOperationException {
        e.a.a(mode);
        Field cached = k.class.getDeclaredField("cachedTrackingMode");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        trackingMode(f.b);
    }

    private void report(String key, int type) {
        k.a().a(app, key, type, "com.example", "extra", 1, Collections.emptyList());
    }

    @Test
    public void withTrackingOnTheReportedTypesReachTheStatsService() throws ReflectiveOperationException {
        trackingMode(1);
        // Each of types 7, 8, 10 and 11 must start exactly one service, whose event carries the
        // type, the key, timeout 0 and this app as host package.
        for (int type : new int[]{7, 8, 10, 11}) {
            report("lock", type);
            Intent intent = started.getNextStartedService();
            assertEquals(f.a, intent.getComponent());
            WakeLockEvent event = (WakeLockEvent) intent.getSerializableExtra("com.google.android.gms.common.stats.EXTRA_LOG_EVENT");
            assertEquals(type, event.eventType);
            assertEquals("lock", event.wakeLock);
            assertEquals(0L, event.timeout);
            assertEquals(app.getPackageName(), event.hostPackage);
        }
        // Type 9, an empty key and a null key must all send nothing.
        report("lock", 9);
        report("", 7);
        report(null, 7);
        assertNull(started.getNextStartedService());
    }

    @Test
    public void withTrackingOffNothingIsSent() throws ReflectiveOperationException {
        trackingMode(f.b);
        report("lock", 7);
        assertNull(started.getNextStartedService());
    }
}
