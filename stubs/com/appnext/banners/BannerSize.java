// Stand-in for the Appnext SDK (not available here): banner sizes.
package com.appnext.banners;

public enum BannerSize {
    BANNER
}
