// Stand-in for Play services' sign-in scope (not served here): a named scope.
package com.google.android.gms.common.api;

public final class Scope {
    public final String name;

    public Scope(String name) {
        this.name = name;
    }
}
