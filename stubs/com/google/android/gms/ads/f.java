// Stand-in for the Google Mobile Ads SDK (not available here): banner drawn as a green box; a(d_2) loads it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class f extends View {
    private String adUnitId;
    private b_2 adListener;

    public f(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density)));
        setBackgroundColor(0xFF34A853);
    }

    public void setAdSize(e adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(b_2 adListener) {
        this.adListener = adListener;
    }

    public void a(d_2 adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener == null) {
                return;
            }
            if (adUnitId != null && adUnitId.length() > 0) {
                adListener.e();
            } else {
                adListener.a(1);
            }
        });
    }
}
