// Stand-in for the Google Mobile Ads SDK (not available here): banner size; BANNER is 320x50.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
