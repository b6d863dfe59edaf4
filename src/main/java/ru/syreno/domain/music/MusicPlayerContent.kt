/*
 * Describes what the music player shows for a track: either synced lyrics or album artwork with
 * progress values. Each variant reports a fixed Type tag that callers can switch on.
 */
package ru.syreno.domain.music

import com.yandex.music.sdk.api.media.data.Track
import com.yandex.music.sdk.api.media.data.lyrics.SyncLyrics

sealed class MusicPlayerContent {
    abstract val track: Track
    abstract val type: Type

    data class Lyrics(
        override val track: Track,
        val syncLyrics: SyncLyrics,
    ) : MusicPlayerContent() {
        override val type: Type = Type.LYRICS
    }

    data class AlbumArtwork(
        override val track: Track,
        val progress: Int,
        val maxProgress: Int,
    ) : MusicPlayerContent() {
        override val type: Type = Type.ALBUM
    }

    /**
     * One constant per subclass; a new variant needs its own constant here.
     */
    enum class Type {
        ALBUM,
        LYRICS
    }
}
