package com.yandex.mobile.ads.nativeads.template.appearance;

/** Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: a fixed size, in dp. */
public final class SizeConstraint {
    private final float value;

    public SizeConstraint(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
