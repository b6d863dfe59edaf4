package ru.yandex.video.player.drm

/**
 * Widevine security level that a DRM session asks the device for: L1 decrypts in trusted
 * hardware, L3 in software.
 */
enum class DrmSecurityLevel {
    L1,
    L3
}
