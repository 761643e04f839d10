// Stand-in for Play services' connection-failed listener (not served here).
package com.google.android.gms.common.api;

public interface r {
}
