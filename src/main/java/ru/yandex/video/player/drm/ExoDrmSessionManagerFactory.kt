package ru.yandex.video.player.drm

/**
 * Makes the DRM session manager for the security level that a stream prefers.
 */
interface ExoDrmSessionManagerFactory {
    fun create(securityLevel: DrmSecurityLevel): ExoDrmSessionManager
}
