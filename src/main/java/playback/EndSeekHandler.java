/*
 * Seek strategy that pauses the player when a seek starts and resumes it when the seek ends, first
 * rewinding to position 0 if the hidden player has finished.
 */
package playback;

import com.google.android.exoplayer2.Player;

import kotlin.jvm.internal.Intrinsics;

import ru.yandex.video.player.YandexPlayer;

public final class EndSeekHandler implements SeekHandler {
    @Override // playback.SeekHandler
    public void onSeekStart(YandexPlayer<Player> yandexPlayer) {
        Intrinsics.checkNotNullParameter(yandexPlayer, "player");
        yandexPlayer.pause();
    }

    @Override // playback.SeekHandler
    public void onSeekEnd(YandexPlayer<Player> yandexPlayer, Player hidedPlayer) {
        Intrinsics.checkNotNullParameter(yandexPlayer, "player");
        // State 4: playback has ended, so start again from the beginning
        if (hidedPlayer != null && hidedPlayer.getPlaybackState() == 4) {
            yandexPlayer.seekTo(0L);
        }
        // Playback resumes in every case, including when the hidden player is null.
        yandexPlayer.play();
    }
}
