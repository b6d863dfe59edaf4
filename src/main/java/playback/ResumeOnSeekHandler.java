/*
 * Pauses the player while remembering whether it was playing, and on resume plays again only in
 * that case.
 */
package playback;

import com.google.android.exoplayer2.Player;

import kotlin.jvm.internal.Intrinsics;

import ru.yandex.video.player.YandexPlayer;

public final class ResumeOnSeekHandler implements PlaybackHandler {

    public boolean wasPlaying;

    @Override // playback.PlaybackHandler
    public void resume(YandexPlayer<Player> yandexPlayer) {
        Intrinsics.checkNotNullParameter(yandexPlayer, "player");
        // wasPlaying starts false, so a resume with no earlier pause does nothing.
        if (this.wasPlaying) {
            yandexPlayer.play();
        }
    }

    @Override // playback.PlaybackHandler
    public void pause(YandexPlayer<Player> yandexPlayer) {
        Intrinsics.checkNotNullParameter(yandexPlayer, "player");
        // The state is read before pausing so that the prior play state is captured.
        this.wasPlaying = yandexPlayer.isPlaying();
        yandexPlayer.pause();
    }
}
