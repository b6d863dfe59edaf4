/*
 * Appends an image size spec to a URI, chosen from the screen size that the PointProvider reports
 * on each call.
 */
package app.android.res;

import android.graphics.Point;

import app.content2.ContentUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenSizeUriTransform implements UriTransform {
    public final PointProvider screenSizeProvider;

    public ScreenSizeUriTransform(PointProvider screenSizeProvider) {
        this.screenSizeProvider = screenSizeProvider;
    }

    @Override
    public String invoke(String uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Point pointProvider = this.screenSizeProvider.getPoint();
        // Picks the largest image size that fits the screen.
        String size = "960x540";
        if (pointProvider.x >= 1280 && pointProvider.y >= 720) {
            // Examples: 1280x720 gives 1280x720; 1920x800 gives 1920x1080, since reaching 1080p in
            // either dimension is enough once both reach 720p; 1200x1000 falls back to 960x540.
            if (pointProvider.x >= 1920 || pointProvider.y >= 1080) {
                size = "1920x1080";
            } else {
                size = "1280x720";
            }
        }
        return ContentUtils.withImageSizeSpec(uri, size);
    }
}
