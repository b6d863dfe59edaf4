/*
 * Action that, when performed, reads the facade's current active playback and dispatches it to a
 * new PlaybackCallback, which installs the matching backend wrapper on this player control.
 */
package app.playback4;

import app.animation.ActionCallback;
import com.yandex.music.sdk.engine.backend.playercontrol.BackendPlayerControl;
import kotlin.jvm.internal.Intrinsics;
import playback.control3.PlaybackHandle;

public final class RadioSwitchAction implements ActionCallback {
    public final BackendPlayerControl playerControl;

    public RadioSwitchAction(BackendPlayerControl backendPlayerControl) {
        this.playerControl = backendPlayerControl;
    }

    @Override
    public final void perform() {
        BackendPlayerControl backendPlayerControl = this.playerControl;
        Intrinsics.checkNotNullParameter(backendPlayerControl, "this$0");
        PlaybackHandle switchHandle = backendPlayerControl.facade.playbackFacade.activePlayback;
        // With no active playback the call does nothing, and the control keeps its previous
        // playback state.
        if (switchHandle != null) {
            switchHandle.accept(new PlaybackCallback(backendPlayerControl));
        }
    }
}
