// Stand-in for Play services' device readings for a wake-lock event (not served here): a, whether the screen is on
// (1) or off (0); b, the battery level in percent, or -1 where the device tells none.
package com.google.android.gms.signinapi;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.PowerManager;

public final class yl {
    public static int a(Context context) {
        return ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isInteractive() ? 1 : 0;
    }

    public static float b(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return -1f;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return (level < 0 || scale <= 0) ? -1f : 100f * level / scale;
    }
}
