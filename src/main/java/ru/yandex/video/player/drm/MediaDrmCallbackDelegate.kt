package ru.yandex.video.player.drm

/**
 * Takes the licence requests of a DRM session in place of the player's own callback.
 */
interface MediaDrmCallbackDelegate
