// Stand-in for the Google Mobile Ads SDK (not available here): listener told when start-up is done.
package com.google.android.gms.ads.t;

public interface c_2 {
    void a(b_2 status);
}
