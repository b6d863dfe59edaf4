/*
 * Hooks around a seek; onSeekEnd may receive a null hidden player.
 */
package playback;

import com.google.android.exoplayer2.Player;

import ru.yandex.video.player.YandexPlayer;

public interface SeekHandler {
    void onSeekEnd(YandexPlayer<Player> yandexPlayer, Player hidedPlayer);

    void onSeekStart(YandexPlayer<Player> yandexPlayer);
}
