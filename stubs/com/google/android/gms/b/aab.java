// Stand-in for Play services' sign-in interface (not served here).
package com.google.android.gms.b;

public interface aab {
}
