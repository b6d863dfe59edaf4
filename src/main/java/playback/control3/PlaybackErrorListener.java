/*
 * Track access callback that leaves both outcomes without effect. An error is only null-checked,
 * so a null error type throws, and success does nothing.
 */
package playback.control3;

import com.yandex.music.sdk.playback.Playback;
import com.yandex.music.sdk.playback.conductor.TrackAccessEventListener;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackErrorListener implements Playback.TrackAccessCallback {

    @Override
    public void onError(final TrackAccessEventListener.ErrorType error) {
        Intrinsics.checkNotNullParameter(error, "error");
    }
    @Override
    public void onSuccess(final boolean b) {}
}
