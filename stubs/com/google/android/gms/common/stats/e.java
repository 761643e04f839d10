// Stand-in for Play services' tracking-mode setting (not served here): a holds the mode, which starts at the off
// mode f.b and can be set.
package com.google.android.gms.common.stats;

public final class e {
    public static final e a = new e(f.b);

    private Object value;

    private e(Object value) {
        this.value = value;
    }

    public Object c() {
        return value;
    }

    public void a(Object value) {
        this.value = value;
    }
}
