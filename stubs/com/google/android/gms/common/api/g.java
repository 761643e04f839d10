// Stand-in for Play services' API client builder (not served here): builds a client from what it is given.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.t;

public abstract class g {
    public abstract h a(Context context,
                        Looper looper,
                        t clientSettings,
                        Object options,
                        q connectedListener,
                        r failedListener);
}
