package playback;

import com.google.android.exoplayer2.s_2;

import ru.yandex.video.player.YandexPlayer;

/**
 * Called when buffering starts and again when it ends.
 */
public interface BufferingHandler {
    void onBufferingEnd(YandexPlayer<s_2> yandexPlayer);

    void onBufferingStart(YandexPlayer<s_2> yandexPlayer);
}
