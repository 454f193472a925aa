// Stand-in for the Appnext SDK (not available here): a banner request, carries nothing.
package com.appnext.banners;

public class BannerAdRequest {
}
