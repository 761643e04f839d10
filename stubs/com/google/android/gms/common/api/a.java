// Stand-in for Play services' API description (not served here): a name, the builder of its client and its key.
package com.google.android.gms.common.api;

public final class a {
    public final String name;
    public final g builder;
    public final i key;

    public a(String name, g builder, i key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }
}
