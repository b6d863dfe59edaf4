/*
 * Paired pause and resume actions on a player; an implementation may carry state between the two.
 */
package playback;

import com.google.android.exoplayer2.Player;

import ru.yandex.video.player.YandexPlayer;

public interface PlaybackHandler {
    void pause(YandexPlayer<Player> yandexPlayer);

    void resume(YandexPlayer<Player> yandexPlayer);
}
