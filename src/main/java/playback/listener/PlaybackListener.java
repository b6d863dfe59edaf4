/*
 * Declares callbacks for playback actions, repeat mode, shuffle and queue changes. A nested class
 * gives a static, empty handler for actions changes.
 */
package playback.listener;

import com.yandex.music.sdk.api.playercontrol.playback.Playback;
import com.yandex.music.sdk.api.playercontrol.playback.PlaybackQueue;

import org.jetbrains.annotations.NotNull;

public interface PlaybackListener {

    void onPlaybackActionsChanged(@NotNull Playback.PlaybackActions actions);

    void onRepeatModeChanged(@NotNull Playback.RepeatMode repeatMode);

    void onShuffleChanged(boolean shuffle);

    void onPlaybackChanged(@NotNull PlaybackQueue playbackQueue);

    /**
     * Its method takes the listener explicitly and does nothing, so an implementation can delegate
     * to it to ignore actions changes.
     */
    final class PlaybackListenerDefaults {
        // Default reaction to changed actions: none.
        public static void onPlaybackActionsChanged(@NotNull PlaybackListener listener, @NotNull Playback.PlaybackActions actions) {
        }
    }
}
