/*
 * Translates the playback repeat mode into the PlayerStateOptions repeat mode, name for name for
 * NONE, ONE and ALL. A null argument is rejected by the parameter check, and any other value
 * throws NoWhenBranchMatchedException.
 */
package app.connect;

import com.yandex.media.cyvitec.service.PlayerStateOptions;
import com.yandex.music.sdk.playback.conductor.RepeatMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class RepeatModeKt {
    public static final PlayerStateOptions.RepeatMode toRepeatMode(final RepeatMode repeatMode) {
        Intrinsics.checkNotNullParameter(repeatMode, "<this>");
        final PlayerStateOptions.RepeatMode repeatMode1;
        switch (repeatMode) {
            case NONE:
                repeatMode1 = PlayerStateOptions.RepeatMode.NONE;
                break;
            case ONE:
                repeatMode1 = PlayerStateOptions.RepeatMode.ONE;
                break;
            case ALL:
                repeatMode1 = PlayerStateOptions.RepeatMode.ALL;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return repeatMode1;
    }
}
