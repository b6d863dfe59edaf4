package ru.yandex.video.player.drm

/**
 * Stand-in for the player library's default licence callback (the library is not in the tree):
 * it adds nothing to the session's own requests.
 */
class DefaultMediaDrmCallbackDelegate : MediaDrmCallbackDelegate
