// Stand-in for the StartApp SDK (not available here): interstitial; loads once StartAppSDK has an app id.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
    private boolean ready = false;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public void loadAd(AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (StartAppSDK.hasAppId()) {
                ready = true;
                if (listener != null) {
                    listener.onReceiveAd(this);
                }
            } else if (listener != null) {
                listener.onFailedToReceiveAd(this);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Nothing appears on screen here, unlike the real SDK, which opens the interstitial; adHidden
     * follows adDisplayed at once instead of on close.
     */
    public boolean showAd(AdDisplayListener listener) {
        boolean shown = ready;
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (shown) {
                listener.adDisplayed(this);
                listener.adHidden(this);
            } else {
                listener.adNotDisplayed(this);
            }
        });
        return shown;
    }
}
