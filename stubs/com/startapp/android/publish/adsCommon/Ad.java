// Stand-in for the StartApp SDK (not available here): base class of the ads.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
