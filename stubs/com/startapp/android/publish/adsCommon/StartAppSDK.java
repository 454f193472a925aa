// Stand-in for the StartApp SDK (not available here): start-up; only remembers the app id.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    private static String appId;

    public static void init(Context context, String appId, boolean returnAds) {
        StartAppSDK.appId = appId;
    }

    public static boolean hasAppId() {
        return appId != null && appId.length() > 0;
    }
}
