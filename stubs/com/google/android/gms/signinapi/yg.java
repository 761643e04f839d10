// Stand-in for Play services' check of whether its settings may be read (not served here): this host has no
// restriction on reading them.
package com.google.android.gms.signinapi;

public final class yg {
    public static boolean a() {
        return true;
    }
}
