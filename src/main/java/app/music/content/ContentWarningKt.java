/*
 * Tells whether a track carries the explicit content warning by comparing its warning with
 * EXPLICIT.
 */
package app.music.content;

import com.yandex.music.sdk.api.media.data.ContentWarning;
import com.yandex.music.sdk.api.media.data.Track;

public final class ContentWarningKt {
    public static final boolean isExplicit(Track track) {
        return track.getContentWarning() == ContentWarning.EXPLICIT;
    }
}
