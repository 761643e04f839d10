/*
 * Builds the l for the "SignIn.INTERNAL_API" entry in zx in the same way as zy, but with the flag
 * false. Options are cast to aaa, and only the result of their a() is passed on.
 */
package com.google.android.gms.b;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.g;
import com.google.android.gms.common.api.h;
import com.google.android.gms.common.api.q;
import com.google.android.gms.common.api.r;
import com.google.android.gms.common.internal.t;
import com.google.android.gms.signin.internal.l;

final class zz extends g {
    @Override
    public h a(Context context,
               Looper looper,
               t clientSettings,
               Object options,
               q connectedListener,
               r failedListener) {
        return a(context, looper, clientSettings, (aaa) options, connectedListener, failedListener);
    }

    public l a(Context context,
               Looper looper,
               t clientSettings,
               aaa options,
               q connectedListener,
               r failedListener) {
        // There is no default here, unlike zy, so options must be non-null; a null throws
        // NullPointerException at options.a().
        return new l(context,
                     looper,
                     false,
                     clientSettings,
                     options.a(),
                     connectedListener,
                     failedListener);
    }
}
