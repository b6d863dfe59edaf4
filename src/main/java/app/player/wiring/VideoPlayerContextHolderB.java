/*
 * Reports the display size to player metrics, read once in the constructor from the current
 * display mode. The values never change afterwards, so later display changes are not reflected.
 */
package app.player.wiring;

import android.content.Context;
import android.graphics.Point;

import com.google.android.exoplayer2.util.Util;

import app.player.metrics.Dimensions;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPlayerContextHolderB implements Dimensions {
    public final int height;
    public final int width;

    public VideoPlayerContextHolderB(Context context) {
        Point currentDisplayModeSize = Util.getCurrentDisplayModeSize(context);
        // A null size fails here, at construction.
        Intrinsics.checkNotNullExpressionValue(currentDisplayModeSize, "getCurrentDisplayModeSize(context)");
        // The point's x becomes the width and its y the height.
        this.width = currentDisplayModeSize.x;
        this.height = currentDisplayModeSize.y;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public int getWidth() {
        return this.width;
    }
}
