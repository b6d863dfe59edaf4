package bundle

import com.yandex.music.sdk.api.content.ContentId

/**
 * What the host asks the SDK to play: the content, where the request comes from, and the optional
 * start flags. Unset options stay null, and the request mapping gives them their defaults.
 */
class ContentBundle private constructor(
    @JvmField val contentId: ContentId,
    @JvmField val fromId: String?,
    @JvmField val play: Boolean?,
    @JvmField val shuffle: Boolean?,
    @JvmField val position: Int?,
    @JvmField val aliceSessionId: String?,
) {

    class Builder(private val contentId: ContentId) {
        private var fromId: String? = null
        private var play: Boolean? = null
        private var shuffle: Boolean? = null
        private var position: Int? = null
        private var aliceSessionId: String? = null

        fun from(from: String) = apply { fromId = from }

        fun play(play: Boolean) = apply { this.play = play }

        fun shuffle(shuffle: Boolean) = apply { this.shuffle = shuffle }

        fun trackPosition(position: Int) = apply { this.position = position }

        fun aliceSessionId(id: String) = apply { aliceSessionId = id }

        fun build() = ContentBundle(contentId, fromId, play, shuffle, position, aliceSessionId)
    }
}
