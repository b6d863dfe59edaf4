/*
 * Converts the internal conductor RepeatMode into the public Playback.RepeatMode, with NONE, ONE
 * and ALL carried across by name.
 */
package app.mapping;

import com.yandex.music.sdk.api.playercontrol.playback.Playback;
import com.yandex.music.sdk.playback.conductor.RepeatMode;

import kotlin.NoWhenBranchMatchedException;

public final class RepeatModeMapper {

    public static final Playback.RepeatMode toPlaybackRepeatMode(RepeatMode repeatMode) {
        Playback.RepeatMode playbackRepeatMode;
        switch (repeatMode) {
            case NONE:
                playbackRepeatMode = Playback.RepeatMode.NONE;
                break;
            case ONE:
                playbackRepeatMode = Playback.RepeatMode.ONE;
                break;
            case ALL:
                playbackRepeatMode = Playback.RepeatMode.ALL;
                break;
            default:
                // A RepeatMode constant with no case throws here rather than returning null; a
                // null argument fails earlier at the switch with NullPointerException.
                throw new NoWhenBranchMatchedException();
        }
        return playbackRepeatMode;
    }
}
