/*
 * Forwards each playback-change event to a reporter function, passing the facade's activePlayback
 * as read when the event arrives, not at construction.
 */
package app.playback.connect;

import com.yandex.music.sdk.facade.PlaybackFacade;
import playbacklisteners.PlaybackChangeListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackChangedListener implements PlaybackChangeListener {
    public final Function1 reporter;
    public final PlaybackFacade playbackFacade;

    public PlaybackChangedListener(Function1 reporter, PlaybackFacade playbackFacade) {
        this.reporter = reporter;
        this.playbackFacade = playbackFacade;
    }

    @Override
    public final void onPlaybackChanged() {
        Function1 reporter = this.reporter;
        PlaybackFacade playbackFacade = this.playbackFacade;
        // The constructor accepts nulls, so a null reporter or facade is rejected only here, when
        // an event arrives.
        Intrinsics.checkNotNullParameter(reporter, "$reporter");
        Intrinsics.checkNotNullParameter(playbackFacade, "$this_playbackChangedFlow");
        reporter.invoke(playbackFacade.activePlayback);
    }
}
