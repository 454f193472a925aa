// Stand-in for the Google Mobile Ads SDK (not available here): start-up; reports a status to the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class j {
    public static void a(Context context, com.google.android.gms.ads.t.c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.a(new com.google.android.gms.ads.t.b_2() {
                });
            }
        });
    }
}
