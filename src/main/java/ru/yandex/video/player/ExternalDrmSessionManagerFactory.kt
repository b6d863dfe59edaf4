package ru.yandex.video.player

import ru.yandex.video.player.drm.DrmSecurityLevel
import ru.yandex.video.player.drm.ExoDrmSessionManager
import ru.yandex.video.player.drm.ExoDrmSessionManagerFactory

internal class ExternalDrmSessionManagerFactory : ExoDrmSessionManagerFactory {
    override fun create(securityLevel: DrmSecurityLevel): ExoDrmSessionManager {
        // Always throws, since an external delegate factory must create the DRM session itself.
        throw RuntimeException("wrong usage! With external delegate factory you have to create DrmSession by yourself")
    }
}
