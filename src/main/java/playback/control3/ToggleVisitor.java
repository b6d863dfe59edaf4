/*
 * Acts only on radio playback; connect and regular playback are null-checked and returned from
 * unchanged.
 */
package playback.control3;

import com.yandex.music.sdk.connect.domain.passive.ConnectPlayback;
import com.yandex.music.sdk.playback.Playback;
import com.yandex.music.sdk.radio.Radio;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleVisitor implements PlaybackVisitor {
    public final boolean play;

    public ToggleVisitor(boolean play) {
        this.play = play;
    }

    @Override
    public Object visitRadio(@NotNull Radio playback) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        // play true steps the radio back with previous2(), and play false resumes it; no branch
        // pauses.
        if (this.play) {
            playback.previous2();
        } else {
            playback.resume();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object visitConnect(@NotNull ConnectPlayback playback) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        // Nothing is sent to connect playback, so this visitor has no effect there.
        return Unit.INSTANCE;
    }

    @Override
    public Object visitPlayback(@NotNull Playback playback) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        return Unit.INSTANCE;
    }
}
