// Stand-in for the Facebook Audience Network SDK (not available here): banner drawn as a blue box.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View implements Ad {
    private final String placementId;
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        float density = context.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (adSize.getHeight() * density)));
        setBackgroundColor(0xFF3B5998);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener == null) {
                return;
            }
            // Any non-empty placement id loads here on the next main-looper turn, unlike the
            // Audience Network SDK, which requests over the network and can fail.
            if (placementId != null && placementId.length() > 0) {
                adListener.onAdLoaded(this);
            } else {
                adListener.onError(this, new AdError("No placement id"));
            }
        });
    }
}
