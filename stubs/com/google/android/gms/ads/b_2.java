// Stand-in for the Google Mobile Ads SDK (not available here): ad listener; e() = loaded, a() = closed, a(int) = failed, d() = opened.
package com.google.android.gms.ads;

public abstract class b_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void f() {
    }
}
