/*
 * Seek strategy for live streams: pauses at seek start, then at seek end jumps to the live edge
 * and plays, ignoring the hidden player.
 */
package playback;

import com.google.android.exoplayer2.Player;

import kotlin.jvm.internal.Intrinsics;

import ru.yandex.video.player.YandexPlayer;

public final class LiveSeekHandler implements SeekHandler {
    @Override // playback.SeekHandler
    public void onSeekStart(YandexPlayer<Player> yandexPlayer) {
        Intrinsics.checkNotNullParameter(yandexPlayer, "player");
        yandexPlayer.pause();
    }

    @Override // playback.SeekHandler
    public void onSeekEnd(YandexPlayer<Player> yandexPlayer, Player hidedPlayer) {
        Intrinsics.checkNotNullParameter(yandexPlayer, "player");
        // The live edge is read when the seek ends, so playback lands on the current edge.
        yandexPlayer.seekTo(yandexPlayer.getLiveEdgePosition());
        yandexPlayer.play();
    }
}
