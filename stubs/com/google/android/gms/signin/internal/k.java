// Stand-in for Play services' sign-in implementation (not served here).
package com.google.android.gms.signin.internal;

import com.google.android.gms.b.aab;

public final class k implements aab {
}
