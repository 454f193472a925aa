// Stand-in for the Google Mobile Ads SDK (not available here): banner size in dp; m is the 320x50 banner.
package com.google.android.gms.ads;

public class e {
    public static final e m = new e(320, 50);

    private final int width;
    private final int height;

    public e(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
