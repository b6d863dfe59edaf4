package playback;

import com.google.android.exoplayer2.s_2;

import ru.yandex.video.player.YandexPlayer;

/**
 * pause and resume form a pair, and implementations may keep state between the two calls.
 */
public interface PlaybackHandler {
    void pause(YandexPlayer<s_2> yandexPlayer);

    void resume(YandexPlayer<s_2> yandexPlayer);
}
