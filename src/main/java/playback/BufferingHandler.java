/*
 * Strategy hook called with the player when buffering starts and when it ends.
 */
package playback;

import com.google.android.exoplayer2.Player;

import ru.yandex.video.player.YandexPlayer;

public interface BufferingHandler {
    void onBufferingEnd(YandexPlayer<Player> yandexPlayer);

    void onBufferingStart(YandexPlayer<Player> yandexPlayer);
}
