// Stand-in for AdMob's AdSize.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize e = new AdSize(300, 250); // medium rectangle
    private final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
