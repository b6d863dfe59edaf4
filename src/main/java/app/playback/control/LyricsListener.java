package app.playback.control;

import com.yandex.music.sdk.api.media.data.lyrics.SyncLyrics;

/**
 * Callback that receives synchronized lyrics once they have loaded.
 */
public interface LyricsListener {
    void onLyricsLoaded(SyncLyrics lyrics);
}
