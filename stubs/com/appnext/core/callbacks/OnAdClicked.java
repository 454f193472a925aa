// Stand-in for the Appnext SDK (not available here): called when an ad is clicked.
package com.appnext.core.callbacks;

public interface OnAdClicked {
    void adClicked();
}
