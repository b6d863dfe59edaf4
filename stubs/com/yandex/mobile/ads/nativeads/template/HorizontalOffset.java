package com.yandex.mobile.ads.nativeads.template;

/** Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: a left and a right offset, in dp. */
public final class HorizontalOffset {
    private final float left;
    private final float right;

    public HorizontalOffset(float left, float right) {
        this.left = left;
        this.right = right;
    }

    public float getLeft() {
        return left;
    }

    public float getRight() {
        return right;
    }
}
