/*
 * Narrows a playback handle to a plain Playback: radio and connect handles yield null, so only
 * regular playbacks can become the autoflow origin.
 */
package app.autoflow;

import com.yandex.music.sdk.connect.domain.passive.ConnectPlayback;
import com.yandex.music.sdk.playback.Playback;
import com.yandex.music.sdk.radio.Radio;

import kotlin.jvm.internal.Intrinsics;

import playback.control3.PlaybackVisitor;

public final class PlaybackSelector implements PlaybackVisitor<Playback> {
    @Override
    public Playback visitRadio(Radio playback) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        return null;
    }

    @Override
    public Playback visitConnect(ConnectPlayback playback) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        return null;
    }

    /**
     * Only this branch returns a value; the result is what gets stored as the last regular
     * playback.
     */
    @Override
    public Playback visitPlayback(Playback playback) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        return playback;
    }
}
