/*
 * Playback session abstraction that exposes its id, runs a PlaybackVisitor against itself and can
 * be released.
 */
package playback.control3;

import com.yandex.music.sdk.playback.PlaybackId;

import org.jetbrains.annotations.NotNull;

public interface PlaybackHandle {
    PlaybackId getPlaybackId();

    <T> T accept(@NotNull PlaybackVisitor<T> visitor);

    void release();
}
