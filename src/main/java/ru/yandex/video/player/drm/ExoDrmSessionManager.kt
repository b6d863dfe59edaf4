package ru.yandex.video.player.drm

import com.google.android.exoplayer2.drm.DrmSessionManager

/**
 * The DRM session manager that the player's media sources take: its licence requests go through
 * the callback delegate, and the mode says whether it plays or queries an offline licence.
 */
interface ExoDrmSessionManager : DrmSessionManager {
    fun setMediaDrmCallbackDelegate(mediaDrmCallbackDelegate: MediaDrmCallbackDelegate)

    fun setMode(mode: DrmSessionManagerMode, offlineLicenseKeyId: ByteArray?)
}
