/*
 * Lists three size fractions, each scaling width and height by the same ratio, and cycles through
 * them in declaration order.
 */
package com.yandex.passport.ui.webam;

public enum ViewSizeFraction {
    Full(1.0F, 1.0F),
    Half(0.5F, 0.5F),
    Third(0.33F, 0.33F);

    public final float widthRatio;
    public final float heightRatio;

    ViewSizeFraction(float widthRatio, float heightRatio) {
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
    }

    public final float getWidthRatio() {
        return widthRatio;
    }

    public final float getHeightRatio() {
        return heightRatio;
    }

    public final ViewSizeFraction next() {
        // Wraps around with modulo: Third has ordinal 2, and (2 + 1) % 3 = 0, so it returns Full.
        return values()[(ordinal() + 1) % values().length];
    }
}
