package ru.yandex.video.player.drm

/**
 * Stand-in for the player library's DRM settings of a stream (the library is not in the tree):
 * the security level to ask for, who talks to the licence server, and the key id of an offline
 * licence (Base64), if the stream plays from one.
 */
data class PrepareDrm(
    val preferDrmSecurityLevel: DrmSecurityLevel,
    val mediaDrmCallbackDelegate: MediaDrmCallbackDelegate?,
    val offlineLicenseKeyId: String?
)
