/*
 * Extends the DRM callback delegate with a setter for a video session id query parameter.
 */
package ru.yandex.video.player.drm

interface MediaDrmCallbackDelegateV2 : MediaDrmCallbackDelegate {

    fun setVideoSessionIdQueryParam(videoSessionId: String)

}
