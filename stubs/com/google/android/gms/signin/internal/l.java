// Stand-in for Play services' sign-in client (not served here): it holds what its builder passed; nothing connects.
package com.google.android.gms.signin.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.b.aad;
import com.google.android.gms.common.api.h;
import com.google.android.gms.common.api.q;
import com.google.android.gms.common.api.r;
import com.google.android.gms.common.internal.t;

public final class l implements h {
    public final Context context;
    public final Looper looper;
    public final boolean publicApi;
    public final t clientSettings;
    public final aad options;
    public final q connectedListener;
    public final r failedListener;

    public l(Context context, Looper looper, boolean publicApi, t clientSettings, aad options,
             q connectedListener, r failedListener) {
        this.context = context;
        this.looper = looper;
        this.publicApi = publicApi;
        this.clientSettings = clientSettings;
        this.options = options;
        this.connectedListener = connectedListener;
        this.failedListener = failedListener;
    }
}
