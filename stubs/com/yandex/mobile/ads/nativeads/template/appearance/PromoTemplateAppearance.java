package com.yandex.mobile.ads.nativeads.template.appearance;

import com.yandex.mobile.ads.nativeads.template.HorizontalOffset;

/** Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: the promo banner's look: dark text on a white banner with a grey border. */
public final class PromoTemplateAppearance {
    private final BannerAppearance bannerAppearance = new BannerAppearance(0xFFFFFFFF, 0xFFBDBDBD, 1f,
            new HorizontalOffset(12f, 12f), new HorizontalOffset(0f, 12f));
    private final ImageAppearance imageAppearance = new ImageAppearance(new SizeConstraint(48f));
    private final TextAppearance titleAppearance = new TextAppearance(0xFF212121, 14f);
    private final TextAppearance sponsoredAppearance = new TextAppearance(0xFF757575, 12f);
    private final TextAppearance ctaAppearance = new TextAppearance(0xFF1565C0, 14f);
    private final ButtonAppearance closeButtonAppearance = new ButtonAppearance(new TextAppearance(0xFF757575, 12f));
    private final ButtonAppearance ageAppearance = new ButtonAppearance(new TextAppearance(0xFF757575, 12f));

    public BannerAppearance getBannerAppearance() {
        return bannerAppearance;
    }

    public ImageAppearance getImageAppearance() {
        return imageAppearance;
    }

    public TextAppearance getTitleAppearance() {
        return titleAppearance;
    }

    public TextAppearance getSponsoredAppearance() {
        return sponsoredAppearance;
    }

    public TextAppearance getCtaAppearance() {
        return ctaAppearance;
    }

    public ButtonAppearance getCloseButtonAppearance() {
        return closeButtonAppearance;
    }

    public ButtonAppearance getAgeAppearance() {
        return ageAppearance;
    }

    public static final class Builder {
        public PromoTemplateAppearance build() {
            return new PromoTemplateAppearance();
        }
    }
}
