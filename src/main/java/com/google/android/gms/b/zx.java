/*
 * Holds static sign-in constants built once at class load. Two api.a objects each combine a label
 * with one factory and its own api.i instance: zy for "SignIn.API" and zz for
 * "SignIn.INTERNAL_API". Scope values for "profile" and "email" are held alongside them.
 */
package com.google.android.gms.b;

import com.google.android.gms.common.api.Scope;

/**
 * 登入相關類別
 */
public final class zx {
    public static final com.google.android.gms.common.api.i a = new com.google.android.gms.common.api.i();

    public static final com.google.android.gms.common.api.i b = new com.google.android.gms.common.api.i();

    public static final com.google.android.gms.common.api.g c = new zy();

    static final com.google.android.gms.common.api.g d = new zz();

    public static final Scope e = new Scope("profile");
    public static final Scope f = new Scope("email");

    /**
     * Static fields initialize in order, so c and a must be declared above this line, or null
     * would be passed.
     */
    public static final com.google.android.gms.common.api.a g = new com.google.android.gms.common.api.a("SignIn.API", c, a);

    public static final com.google.android.gms.common.api.a h = new com.google.android.gms.common.api.a("SignIn.INTERNAL_API",
                                                        d,
                                                        b);

    public static final aab i = new com.google.android.gms.signin.internal.k();

}
