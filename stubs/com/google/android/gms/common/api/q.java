// Stand-in for Play services' connected listener (not served here).
package com.google.android.gms.common.api;

public interface q {
}
