// Stand-in for the Appnext SDK (not available here): banner callbacks, all doing nothing by default.
package com.appnext.banners;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;

public class BannerListener {
    public void onAdLoaded(String bannerId, AppnextAdCreativeType creativeType) {
    }

    public void onError(AppnextError appnextError) {
    }

    public void adImpression() {
    }

    public void onAdClicked() {
    }
}
