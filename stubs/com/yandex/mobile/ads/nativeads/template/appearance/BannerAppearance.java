package com.yandex.mobile.ads.nativeads.template.appearance;

import com.yandex.mobile.ads.nativeads.template.HorizontalOffset;

/** Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: the banner's colours, border (dp) and offsets. */
public final class BannerAppearance {
    private final int backgroundColor;
    private final int borderColor;
    private final float borderWidth;
    private final HorizontalOffset contentPadding;
    private final HorizontalOffset imageMargins;

    public BannerAppearance(int backgroundColor, int borderColor, float borderWidth, HorizontalOffset contentPadding, HorizontalOffset imageMargins) {
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
        this.contentPadding = contentPadding;
        this.imageMargins = imageMargins;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public HorizontalOffset getContentPadding() {
        return contentPadding;
    }

    public HorizontalOffset getImageMargins() {
        return imageMargins;
    }
}
