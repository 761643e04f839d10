// Stand-in for Play services' API client (not served here).
package com.google.android.gms.common.api;

public interface h {
}
