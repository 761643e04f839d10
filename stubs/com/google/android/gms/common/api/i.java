// Stand-in for Play services' API key (not served here): each instance is a distinct key.
package com.google.android.gms.common.api;

public final class i {
}
