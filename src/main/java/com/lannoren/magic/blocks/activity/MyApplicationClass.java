/*
 * Starts the OneSignal push SDK when the Application is created. Pushes that arrive while the app
 * is in the foreground appear as system notifications, and the device is unsubscribed when the
 * user turns notifications off.
 */
package com.lannoren.magic.blocks.activity;

import android.app.Application;

import com.onesignal.OneSignal;

public class MyApplicationClass extends Application {
    /**
     * Callback to be run when the application is first created.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        OneSignal.Builder oneSignalBuilder = OneSignal.startInit(this);

        oneSignalBuilder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        oneSignalBuilder.unsubscribeWhenNotificationsAreDisabled(true);
        oneSignalBuilder.init();
    }
}
