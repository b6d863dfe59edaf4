/*
 * Buffering strategy that calls play whenever buffering ends, whatever the player was doing
 * before; buffering start only checks its argument.
 */
package playback;

import com.google.android.exoplayer2.Player;

import kotlin.jvm.internal.Intrinsics;

import ru.yandex.video.player.YandexPlayer;

public final class ResumeOnBufferEnd implements BufferingHandler {
    @Override // playback.BufferingHandler
    public void onBufferingEnd(YandexPlayer<Player> yandexPlayer) {
        Intrinsics.checkNotNullParameter(yandexPlayer, "player");
        // No earlier state is consulted here, unlike ResumeIfPlayingOnBuffer.
        yandexPlayer.play();
    }

    @Override // playback.BufferingHandler
    public void onBufferingStart(YandexPlayer<Player> yandexPlayer) {
        Intrinsics.checkNotNullParameter(yandexPlayer, "player");
    }
}
