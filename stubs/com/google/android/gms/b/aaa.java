// Stand-in for Play services' internal sign-in options (not served here): a() gives the sign-in options they carry.
package com.google.android.gms.b;

public final class aaa {
    private final aad options;

    public aaa(aad options) {
        this.options = options;
    }

    public aad a() {
        return options;
    }
}
