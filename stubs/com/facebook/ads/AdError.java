// Stand-in for the Facebook Audience Network SDK (not available here): why an ad failed to load.
package com.facebook.ads;

public class AdError {
    public AdError(String errorMessage) {
    }
}
