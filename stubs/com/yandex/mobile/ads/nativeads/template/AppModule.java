package com.yandex.mobile.ads.nativeads.template;

import com.yandex.mobile.ads.nativeads.NativeAdAssetsInternal;
import com.yandex.mobile.ads.nativeads.NativeCloseButton;

/**
 * Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: what the promo banner's layout reads of an ad's assets: an ad with an image shows only the
 * image, and a closable banner makes room for its close button.
 */
public final class AppModule {
    private final NativeAdAssetsInternal assets;

    public AppModule(NativeAdAssetsInternal assets) {
        this.assets = assets;
    }

    public boolean isImageMode() {
        return assets.getImage() != null;
    }

    public boolean hasLeftPadding(NativePromoBannerView.PromoBannerType type) {
        return type == NativePromoBannerView.PromoBannerType.CLOSABLE && assets.getCloseButton() != null;
    }

    public boolean usesCloseButtonOffset(NativePromoBannerView.PromoBannerType type) {
        return hasLeftPadding(type) && assets.getCloseButton().getType() == NativeCloseButton.CloseButtonType.IMAGE;
    }
}
