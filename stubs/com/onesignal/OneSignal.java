// Stand-in for the OneSignal push-notification SDK (not available here): start-up builder that only keeps the options.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    static OSInFocusDisplayOption inAppDisplayOption;
    static boolean unsubscribeWhenNotificationsDisabled;
    static boolean started = false;

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public enum OSInFocusDisplayOption {
        None,
        InAppAlert,
        Notification
    }

    public static class Builder {
        private OSInFocusDisplayOption displayOption = OSInFocusDisplayOption.InAppAlert;
        private boolean unsubscribe = false;

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            this.displayOption = displayOption;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            this.unsubscribe = unsubscribe;
            return this;
        }

        /**
         * Here init only stores the chosen options; the real OneSignal init starts the SDK and
         * registers the device for push notifications.
         */
        public void init() {
            inAppDisplayOption = displayOption;
            unsubscribeWhenNotificationsDisabled = unsubscribe;
            started = true;
        }
    }
}
