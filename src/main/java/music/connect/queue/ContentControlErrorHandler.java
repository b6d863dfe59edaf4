/*
 * Reacts to content-control outcomes by checking whether the remote state's current appended track
 * is explicit while explicit content is forbidden. Both callbacks run the same check. A failure
 * also stops local playback; a success only reports the player state.
 */
package music.connect.queue;

import com.yandex.music.sdk.connect.domain.active.ConnectPlaybackController;
import com.yandex.music.sdk.connect.model.ConnectAppendedQueueState;
import com.yandex.music.sdk.contentcontrol.ContentControlEventListener;

import playback2.ConnectTrack;
import playback2.IndexedTrack;
import playback2.MusicTrack;

import app.interpolation.ModelMappersKt;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class ContentControlErrorHandler implements ContentControlEventListener {

    public final ConnectPlaybackController controller;

    public final ConnectAppendedQueueState state;

    public ContentControlErrorHandler(
        ConnectAppendedQueueState state,
        ConnectPlaybackController controller
    ) {
        this.state = state;
        this.controller = controller;
    }

    /**
     * Only a MusicTrack is checked. No current track, or a ConnectTrack, returns without effect,
     * and any other track kind throws NoWhenBranchMatchedException. When explicit content is
     * forbidden and the track is explicit, the player state is reported with a reason string, and
     * playback stops only if stopOnMismatch is true.
     */
    public final void checkExplicitDenied(boolean stopOnMismatch) {
        IndexedTrack track = this.state.getAppendedCurrentTrack();
        if (track == null) {
            return;
        }
        if (track instanceof ConnectTrack) {
            return;
        }
        if (!(track instanceof MusicTrack)) {
            throw new NoWhenBranchMatchedException();
        }

        MusicTrack musicTrack = (MusicTrack) track;
        if (this.controller.variantHolder.isExplicitForbidden() && ModelMappersKt.isExplicit(musicTrack)) {
            this.controller.connectFacade.updatePlayerState("identity: launch explicit when denied");
            if (stopOnMismatch) {
                this.controller.facade.stopPlayback(true);
            }
        }
    }

    @Override
    public void onError(ErrorType error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.checkExplicitDenied(true);
    }

    @Override
    public void onSuccess() {
        this.checkExplicitDenied(false);
    }
}
