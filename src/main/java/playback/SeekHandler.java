package playback;

import com.google.android.exoplayer2.s_2;

import ru.yandex.video.player.YandexPlayer;

/**
 * hidedPlayer may be null; implementations must check it before use.
 */
public interface SeekHandler {
    void onSeekEnd(YandexPlayer<s_2> yandexPlayer, s_2 hidedPlayer);

    void onSeekStart(YandexPlayer<s_2> yandexPlayer);
}
