/*
 * Answers whether the active playback has repeat on. Radio is always FALSE, connect playback
 * defers to ConnectRepeatVisitor, and a local playback checks its own repeat mode against
 * repeatModes.
 */
package app.playback.listeners;

import com.yandex.music.sdk.connect.domain.passive.ConnectPlayback;
import com.yandex.music.sdk.playback.Playback;
import com.yandex.music.sdk.radio.Radio;
import kotlin.jvm.internal.Intrinsics;
import playback.control3.PlaybackVisitor;

public final class PlaybackKindVisitor implements PlaybackVisitor {
    @Override
    public Object visitRadio(Radio playback) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        return Boolean.FALSE;
    }

    @Override
    public Object visitConnect(ConnectPlayback playback) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        // A fresh ConnectRepeatVisitor is made on each call. The cast relies on that visitor
        // returning Boolean for every case.
        return (Boolean) playback.accept(new ConnectRepeatVisitor());
    }

    @Override
    public Object visitPlayback(Playback playback) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        return Boolean.valueOf(PlaybackSwitchTracker.repeatModes.contains(playback.getRepeatMode()));
    }
}
