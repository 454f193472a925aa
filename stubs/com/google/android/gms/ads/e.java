// Stand-in for the Google Mobile Ads SDK (not available here): banner size; m is the 320x50 banner.
package com.google.android.gms.ads;

public class e {
    public static final e m = new e();
}
