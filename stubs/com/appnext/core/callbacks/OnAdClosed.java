// Stand-in for the Appnext SDK (not available here): called when a shown ad is closed.
package com.appnext.core.callbacks;

public interface OnAdClosed {
    void onAdClosed();
}
