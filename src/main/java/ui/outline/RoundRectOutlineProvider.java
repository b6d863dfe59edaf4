/*
 * Supplies a rounded-rectangle outline covering the whole view, with a corner radius resolved once
 * and then cached. The radius comes from the pixel value if set, else from the dp value converted
 * with the view's context, else zero.
 */
package ui.outline;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import runtime.Checks;

import util.DimensionsKt;

public final class RoundRectOutlineProvider extends ViewOutlineProvider {
    public final Integer radiusPx;
    public final Integer radiusDp;
    public Float cachedRadius;

    public RoundRectOutlineProvider(Integer radiusPx, Integer radiusDp, int defaultsMask) {
        // Bit 2 of defaultsMask drops radiusDp; withRadiusDp passes 1, so its dp value is kept,
        // while a mask of 3 would give a zero radius.
        Integer radius = (defaultsMask & 2) != 0 ? null : radiusDp;
        // radiusPx is always left unset here
        this.radiusPx = null;
        this.radiusDp = radius;
    }

    public static final RoundRectOutlineProvider withRadiusDp(int radiusDp) {
        return new RoundRectOutlineProvider(null, radiusDp, 1);
    }

    @Override
    public void getOutline(final View view, final Outline outline) {
        Checks.checkNotNullParameter(view, "view");
        if (outline != null) {
            final int width = view.getWidth();
            final int height = view.getHeight();
            final Context context = view.getContext();
            Checks.checkNotNullExpressionValue(context, "view.context");
            Float cachedRadius;
            // The first view's context fixes the dp conversion; later calls with any view reuse
            // the cached value.
            if ((cachedRadius = this.cachedRadius) == null) {
                Float n;
                if (this.radiusPx != null) {
                    n = this.radiusPx.floatValue();
                }
                else if (this.radiusDp == null) {
                    n = 0.0f;
                }
                else {
                    n = (float) DimensionsKt.dpToPx(context, this.radiusDp.intValue());
                }
                this.cachedRadius = n;
                cachedRadius = n;
            }
            outline.setRoundRect(0, 0, width, height, (float) cachedRadius);
        }
    }
}
