/*
 * Callbacks for player state, playback position with a full-buffer flag, volume and error type.
 */
package player.events;

import com.yandex.music.sdk.player.Player.ErrorType;
import com.yandex.music.sdk.player.Player.State;

public interface PlayerListener {

   void onStateChanged(State state);

   void onPositionChanged(double playerPositionMs, boolean isFullBuffered);

   void onVolumeChanged(float volume);

   void onError(ErrorType error);
}
