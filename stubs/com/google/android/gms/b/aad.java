// Stand-in for Play services' sign-in options (not served here); a holds the default options.
package com.google.android.gms.b;

public final class aad {
    public static final aad a = new aad();
}
