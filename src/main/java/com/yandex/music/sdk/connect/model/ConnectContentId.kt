package com.yandex.music.sdk.connect.model

import com.yandex.music.sdk.mediadata.content.ContentId
import com.yandex.music.sdk.radio.currentstation.RadioStationId

/**
 * Информация о типе и идентификаторе контента.
 * Для радио id указан в формате stationType:tag.
 */
sealed class ConnectContentId {

    companion object {
        /**
         * Идентификатор неизвестного контента
         */
        val UNKNOWN_ID = OtherId(id = "", type = Type.UNKNOWN)
    }

    abstract val id: String
    abstract val type: Type

    /**
     * Информация об идентификаторе радио.
     */
    data class RadioId(
        /**
         * Идентификатор радио
         */
        val radioId: RadioStationId
    ) : ConnectContentId() {
        /**
         * Example: stationType "genre" and tag "rock" give "genre:rock".
         */
        override val id: String = "${radioId.stationType}:${radioId.tag}"
        override val type = Type.RADIO
    }

    /**
     * Информация об идентификаторе очереди.
     */
    data class QueueId(
        /**
         * Идентификатор очереди
         */
        val queueId: ContentId
    ) : ConnectContentId() {
        /**
         * Each when is exhaustive over ContentId, so a new subtype must be added both here and in
         * type. TracksId ids are comma-joined, so ["1", "2"] gives "1,2".
         */
        override val id: String by lazy(LazyThreadSafetyMode.NONE) {
            when (queueId) {
                is ContentId.AlbumId -> queueId.albumId
                is ContentId.ArtistId -> queueId.artistId
                is ContentId.PlaylistId -> queueId.key
                is ContentId.TracksId -> queueId.tracksIds.joinToString(",")
            }
        }

        /**
         * Must stay in step with the id mapping above, so that an id always matches its type.
         */
        override val type by lazy(LazyThreadSafetyMode.NONE) {
            when (queueId) {
                is ContentId.AlbumId -> Type.ALBUM
                is ContentId.ArtistId -> Type.ARTIST
                is ContentId.PlaylistId -> Type.PLAYLIST
                is ContentId.TracksId -> Type.VARIOUS_TRACKS
            }
        }
    }

    /**
     * Информация об идентификаторе другого контента.
     */
    data class OtherId(
        /**
         * Идентификатор [id]
         */
        override val id: String,

        /**
         * Тип контента
         * @see [ConnectContentId.Type]
         */
        override val type: Type
    ) : ConnectContentId()

    enum class Type {
        /**
         * Радио. Идентификатор представляет собой stationType:tag радио.
         * @see [RadioId]
         */
        RADIO,

        /**
         * FM радио.
         */
        FM_RADIO,

        /**
         * Очередь, состоящая из треков, полученных из альбома.
         */
        ALBUM,

        /**
         * Очередь, состоящая из треков, полученных из исполнителя.
         */
        ARTIST,

        /**
         * Очередь, состоящая из треков, полученных из плейлиста.
         */
        PLAYLIST,

        /**
         * Очередь, состоящая из разнообразных треков.
         */
        VARIOUS_TRACKS,

        /**
         * Генеративное радио.
         */
        GENERATIVE,

        /**
         * Тип контента не удалось определить.
         */
        UNKNOWN
    }
}
