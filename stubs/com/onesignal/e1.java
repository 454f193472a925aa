// Stand-in for the OneSignal push-notification SDK (not available here): start-up builder that only keeps the options.
package com.onesignal;

import android.content.Context;

public class e1 {
    static z inAppDisplayOption;
    static boolean unsubscribeWhenNotificationsDisabled;
    static boolean started = false;

    public static n o(Context context) {
        return new n();
    }

    public enum z {
        None,
        InAppAlert,
        Notification
    }

    public static class n {
        private z displayOption = z.InAppAlert;
        private boolean unsubscribe = false;

        public n a(z displayOption) {
            this.displayOption = displayOption;
            return this;
        }

        public n a(boolean unsubscribe) {
            this.unsubscribe = unsubscribe;
            return this;
        }

        public void a() {
            inAppDisplayOption = displayOption;
            unsubscribeWhenNotificationsDisabled = unsubscribe;
            started = true;
        }
    }
}
