/*
 * PlaybackHandler whose pause and resume only reject a null player and leave the player untouched,
 * unlike ResumeOnSeekHandler, which pauses and later resumes.
 */
package playback;

import com.google.android.exoplayer2.Player;

import kotlin.jvm.internal.Intrinsics;

import ru.yandex.video.player.YandexPlayer;

public final class NoOpPlaybackHandler implements PlaybackHandler {
    @Override // playback.PlaybackHandler
    public void resume(YandexPlayer<Player> yandexPlayer) {
        Intrinsics.checkNotNullParameter(yandexPlayer, "player");
    }

    @Override // playback.PlaybackHandler
    public void pause(YandexPlayer<Player> yandexPlayer) {
        Intrinsics.checkNotNullParameter(yandexPlayer, "player");
    }
}
