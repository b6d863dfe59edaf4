/*
 * Describes how playback starts, either by content ID or from a direct VideoData source. Both
 * variants share a start position, a prepare index and an autoplay flag. Being sealed, it allows
 * exhaustive when expressions over the two.
 */
package ru.yandex.video.data.dto

sealed class PlaybackOptions {
    abstract val startPosition: Long?
    abstract val prepareIndex: Int?
    abstract val autoPlay: Boolean
    /**
     * These default to null, and each subclass overrides them with its constructor parameters.
     */
    open val adContentId: String? = null
    open val videoData: VideoData? = null
    open val contentId: String? = null
    open val expandedManifestUrl: String? = null

    /**
     * contentId is required here, while videoData may be absent.
     */
    data class ContentIdPlaybackOptions(
            override val contentId: String,
            override val startPosition: Long?,
            override val prepareIndex: Int?,
            override val autoPlay: Boolean,
            override val adContentId: String? = null,
            override val videoData: VideoData? = null,
            override val expandedManifestUrl: String? = null
    ) : PlaybackOptions()

    /**
     * Here videoData is required and contentId may be null.
     */
    data class DirectSourcePlaybackOptions(
            override val videoData: VideoData,
            override val contentId: String?,
            override val startPosition: Long?,
            override val prepareIndex: Int?,
            override val autoPlay: Boolean,
            override val adContentId: String? = null,
            override val expandedManifestUrl: String? = null
    ) : PlaybackOptions()
}
