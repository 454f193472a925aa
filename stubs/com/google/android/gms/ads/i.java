// Stand-in for the Google Mobile Ads SDK (not available here): interstitial; a(String) sets the unit id, a(d_2) loads, b() is loaded, c() shows.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class i {
    private String adUnitId;
    private b_2 adListener;
    private boolean loaded = false;

    public i(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(d_2 adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && adUnitId.length() > 0) {
                loaded = true;
                if (adListener != null) {
                    adListener.e();
                }
            } else if (adListener != null) {
                adListener.a(1);
            }
        });
    }

    public void a(b_2 adListener) {
        this.adListener = adListener;
    }

    public boolean b() {
        return loaded;
    }

    public void c() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.d();
                adListener.a();
            }
        });
    }
}
