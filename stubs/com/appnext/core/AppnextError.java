// Stand-in for the Appnext SDK (not available here): why an ad failed to load.
package com.appnext.core;

public class AppnextError {
    public AppnextError(String errorMessage) {
    }
}
