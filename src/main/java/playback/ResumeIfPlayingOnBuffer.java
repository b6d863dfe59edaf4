/*
 * Buffering strategy that resumes playback after buffering only when the player was playing as
 * buffering began and the condition was enabled.
 */
package playback;

import com.google.android.exoplayer2.Player;

import kotlin.jvm.internal.Intrinsics;

import ru.yandex.video.player.YandexPlayer;

public final class ResumeIfPlayingOnBuffer implements BufferingHandler {

    public final PlaybackCondition condition;
    public boolean wasPlaying;

    public ResumeIfPlayingOnBuffer(PlaybackCondition playbackCondition) {
        this.condition = playbackCondition;
    }

    @Override // playback.BufferingHandler
    public void onBufferingStart(YandexPlayer<Player> yandexPlayer) {
        Intrinsics.checkNotNullParameter(yandexPlayer, "player");
        if (this.condition.isEnabled()) {
            // The state is recorded only while the condition is on, so wasPlaying keeps its older
            // value otherwise.
            this.wasPlaying = yandexPlayer.isPlaying();
        }
    }

    @Override // playback.BufferingHandler
    public void onBufferingEnd(YandexPlayer<Player> yandexPlayer) {
        Intrinsics.checkNotNullParameter(yandexPlayer, "player");
        // The condition is checked again at the end; e.g. playing at start with the condition on,
        // then off at the end, means play is not called.
        if (this.condition.isEnabled() && this.wasPlaying) {
            yandexPlayer.play();
        }
    }
}
