package com.yandex.mobile.ads.nativeads.template;

import android.widget.ImageView;

/** Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: no ad network serves images, so the banner's image and icon stay empty. */
public final class PromoImageBinder {
    private final ImageView imageView;
    private final ImageView iconView;

    public PromoImageBinder(ImageView imageView, ImageView iconView) {
        this.imageView = imageView;
        this.iconView = iconView;
    }

    public void bind() {
        imageView.setImageDrawable(null);
        iconView.setImageDrawable(null);
    }

    public void onImagesLoaded() {
    }
}
