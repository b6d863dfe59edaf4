/*
 * Applies a skip command to whichever playback a handle holds, with the play flag choosing what
 * happens. Connect playback is forwarded to ConnectSkipCallback, which reads the same flag through
 * its owner reference. Every branch returns Unit.
 */
package playback.control3;

import com.yandex.music.sdk.connect.domain.passive.ConnectPlayback;
import com.yandex.music.sdk.playback.Playback;
import com.yandex.music.sdk.radio.Radio;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class SkipVisitor implements PlaybackVisitor {
    public final boolean play;

    public SkipVisitor(boolean play) {
        this.play = play;
    }

    @Override
    public Object visitRadio(@NotNull Radio playback) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        // With play false, radio is paused rather than left alone, while regular playback below is
        // left untouched.
        if (this.play) {
            playback.next2();
        } else {
            playback.pause();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object visitConnect(@NotNull ConnectPlayback playback) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        playback.accept(new ConnectSkipCallback(this));
        return Unit.INSTANCE;
    }

    @Override
    public Object visitPlayback(@NotNull Playback playback) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        if (this.play) {
            playback.next();
        }
        return Unit.INSTANCE;
    }
}
