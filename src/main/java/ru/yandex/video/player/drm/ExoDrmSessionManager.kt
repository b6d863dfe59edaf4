package ru.yandex.video.player.drm

import com.google.android.exoplayer2.drm.DrmSessionManager

/**
 * The DRM session manager that the player's media sources take.
 */
interface ExoDrmSessionManager : DrmSessionManager
