// Stand-in for the Appnext SDK (not available here): kind of ad creative that was loaded.
package com.appnext.core;

public enum AppnextAdCreativeType {
    STATIC,
    VIDEO
}
