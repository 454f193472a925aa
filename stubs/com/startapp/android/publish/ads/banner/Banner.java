// Stand-in for the StartApp SDK (not available here): banner drawn as a purple box; loads once StartAppSDK has an app id.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.startapp.android.publish.adsCommon.StartAppSDK;

public class Banner extends View {
    private BannerListener bannerListener;

    public Banner(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density)));
        setBackgroundColor(0xFF7B1FA2);
    }

    public void setBannerListener(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    public void loadAd() {
        // Checked when the post runs: the app calls StartAppSDK.init only after this.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (bannerListener == null) {
                return;
            }
            if (StartAppSDK.hasAppId()) {
                bannerListener.onReceiveAd(this);
            } else {
                bannerListener.onFailedToReceiveAd(this);
            }
        });
    }
}
