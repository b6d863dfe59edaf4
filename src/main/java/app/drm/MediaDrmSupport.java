/*
 * Answers DRM scheme support by delegating to the platform MediaDrm check, with one shared
 * instance exposed.
 */
package app.drm;

import android.media.MediaDrm;

import java.util.UUID;

public final class MediaDrmSupport implements DrmSupport {
    public static final MediaDrmSupport instance = new MediaDrmSupport();

    @Override
    public boolean isSchemeSupported(UUID drmUuid) {
        return MediaDrm.isCryptoSchemeSupported(drmUuid);
    }
}
