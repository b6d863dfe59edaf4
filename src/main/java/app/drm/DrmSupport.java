/*
 * Lets callers ask whether a DRM scheme, identified by its UUID, is supported.
 */
package app.drm;

import java.util.UUID;

public interface DrmSupport {
    boolean isSchemeSupported(UUID drmUuid);
}
