/*
 * Builds the object for the "SignIn.API" entry in zx. The generic override receives options as
 * Object, casts them to aad and hands them to the typed overload, which constructs an l with the
 * flag true. Options of any other type cause a ClassCastException at the cast.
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

final class zy extends g {
    @Override
    public h a(Context context,
               Looper looper,
               t clientSettings,
               Object options,
               q connectedListener,
               r failedListener) {
        return a(context, looper, clientSettings, (aad) options, connectedListener, failedListener);
    }

    public l a(Context context,
               Looper looper,
               t clientSettings,
               aad options,
               q connectedListener,
               r failedListener) {
        // A null options value is replaced by the shared default aad.a, so l is never given null
        // options here.
        if (options == null) {
            options = aad.a;
        }

        return new l(context,
                     looper,
                     true,
                     clientSettings,
                     options,
                     connectedListener,
                     failedListener);
    }
}
