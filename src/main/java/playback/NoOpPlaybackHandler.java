package playback;

import com.google.android.exoplayer2.Player;

import compare.g_2;

import ru.yandex.video.player.YandexPlayer;

/**
 * Leaves the player untouched on both pause and resume.
 */
public final class NoOpPlaybackHandler implements PlaybackHandler {
    @Override // playback.PlaybackHandler
    public void resume(YandexPlayer<Player> yandexPlayer) {
        g_2.f(yandexPlayer, "player");
    }

    @Override // playback.PlaybackHandler
    public void pause(YandexPlayer<Player> yandexPlayer) {
        g_2.f(yandexPlayer, "player");
    }
}
