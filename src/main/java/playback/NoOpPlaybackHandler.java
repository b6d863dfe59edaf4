package playback;

import com.google.android.exoplayer2.s_2;

import compare.g_2;

import ru.yandex.video.player.YandexPlayer;

/**
 * Leaves the player untouched on both pause and resume.
 */
public final class NoOpPlaybackHandler implements PlaybackHandler {
    @Override // playback.PlaybackHandler
    public void resume(YandexPlayer<s_2> yandexPlayer) {
        g_2.f(yandexPlayer, "player");
    }

    @Override // playback.PlaybackHandler
    public void pause(YandexPlayer<s_2> yandexPlayer) {
        g_2.f(yandexPlayer, "player");
    }
}
