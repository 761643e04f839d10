// Stand-in for Play services' client settings (not served here).
package com.google.android.gms.common.internal;

public final class t {
}
