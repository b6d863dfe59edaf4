package playback;

import com.google.android.exoplayer2.s_2;

import compare.g_2;

import ru.yandex.video.player.YandexPlayer;

/**
 * Pauses while seeking, then jumps to the live edge and plays, ignoring the chosen position.
 */
public final class LiveSeekHandler implements SeekHandler {
    @Override // playback.SeekHandler
    public void onSeekStart(YandexPlayer<s_2> yandexPlayer) {
        g_2.f(yandexPlayer, "player");
        yandexPlayer.pause();
    }

    @Override // playback.SeekHandler
    public void onSeekEnd(YandexPlayer<s_2> yandexPlayer, s_2 hidedPlayer) {
        g_2.f(yandexPlayer, "player");
        // Seeking happens before play, so playback restarts at the live edge.
        yandexPlayer.seekTo(yandexPlayer.getLiveEdgePosition());
        yandexPlayer.play();
    }
}
