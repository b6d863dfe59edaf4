/*
 * Converts the catalog Quality into the public ContentControl.Quality; HIGH and NORMAL are mapped
 * by name.
 */
package app.mapping;

import com.yandex.music.sdk.api.content.control.ContentControl;
import com.yandex.music.sdk.yxoplayer.catalog.quality.Quality;

import kotlin.NoWhenBranchMatchedException;

public final class QualityMapper {

    public static final ContentControl.Quality toContentQuality(Quality quality) {
        ContentControl.Quality contentQuality;
        switch (quality) {
            case HIGH:
                contentQuality = ContentControl.Quality.HIGH;
                break;
            case NORMAL:
                contentQuality = ContentControl.Quality.NORMAL;
                break;
            default:
                // Any other Quality constant throws here, and a null argument throws
                // NullPointerException at the switch.
                throw new NoWhenBranchMatchedException();
        }
        return contentQuality;
    }
}
