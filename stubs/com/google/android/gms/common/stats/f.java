// Stand-in for Play services' stats constants (not served here): a names the stats service's component, which
// no package on this host holds; b is the tracking mode that means off.
package com.google.android.gms.common.stats;

import android.content.ComponentName;

public final class f {
    public static final ComponentName a = new ComponentName("com.google.android.gms",
            "com.google.android.gms.common.stats.StatsService");
    public static final int b = 0;
}
