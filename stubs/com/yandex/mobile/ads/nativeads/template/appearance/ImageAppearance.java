package com.yandex.mobile.ads.nativeads.template.appearance;

/** Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: the size of a template's image. */
public final class ImageAppearance {
    private final SizeConstraint widthConstraint;

    public ImageAppearance(SizeConstraint widthConstraint) {
        this.widthConstraint = widthConstraint;
    }

    public SizeConstraint getWidthConstraint() {
        return widthConstraint;
    }
}
