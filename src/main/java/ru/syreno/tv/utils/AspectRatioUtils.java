/*
 * Computes the size a source rectangle takes when scaled uniformly to fit within, or to fill, a
 * target rectangle.
 */
package ru.syreno.tv.utils;

import android.graphics.Point;

public final class AspectRatioUtils {
    /**
     * One shared instance, returned whenever any input dimension is zero or negative.
     */
    public static final Point ZERO = new Point(0, 0);

    // Scales the source size to the target keeping its aspect ratio, either fitting inside the target or covering it
    public static final Point fitSize(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight, boolean fitInside) {
        if (sourceWidth <= 0 || sourceHeight <= 0 || targetWidth <= 0 || targetHeight <= 0) {
            return ZERO;
        }
        float sourceRatio = (float) sourceWidth / sourceHeight;
        float width = targetWidth;
        float height = targetHeight;
        float targetRatio = width / height;
        // For 1920x1080 into 1000x1000, sourceRatio 1.78 exceeds targetRatio 1, so fitInside gives
        // (1000, 562) and covering gives (1777, 1000); the int casts truncate.
        return sourceRatio > targetRatio ? fitInside ? new Point(targetWidth, (int) (width / sourceRatio)) : new Point((int) (sourceRatio * height), targetHeight)
                : sourceRatio < targetRatio ? fitInside ? new Point((int) (sourceRatio * height), targetHeight) : new Point(targetWidth, (int) (width / sourceRatio)) : new Point(targetWidth, targetHeight);
    }
}
