/*
 * Handles the three states of a connect playback for PlaybackCallback. Radio sessions and playback
 * controllers are wrapped with a false first flag, stored on the owner's player control with the
 * other slot cleared, and announced to listeners. The no-playback case leaves the current state
 * untouched. PlaybackCallback passes its own control as playerControl, so owner.playerControl and
 * this.playerControl refer to the same object.
 */
package app.playback4;

import com.yandex.music.sdk.engine.backend.playercontrol.BackendPlayerControl;
import com.yandex.music.sdk.engine.backend.playercontrol.PlayerChangedNotifier;
import com.yandex.music.sdk.engine.backend.playercontrol.RadioQueueChangedNotifier;
import com.yandex.music.sdk.engine.backend.playercontrol.playback.BackendPlayback;
import com.yandex.music.sdk.engine.backend.playercontrol.radio.BackendRadioPlayback;
import kotlin.Unit;
import playback.control2.PlaybackController;
import radio.RadioSession;

public final class RadioPlaybackCallback implements ConnectPlaybackVisitor<Unit> {
    public final PlaybackCallback owner;
    public final BackendPlayerControl playerControl;

    @Override
    public Unit onRadioPlayback(RadioSession radioSession) {
        BackendRadioPlayback backendRadioPlayback = new BackendRadioPlayback(false, radioSession, playerControl.facade.getInteractionTracker());
        PlaybackCallback this_ = owner;
        // Writes go through owner.playerControl while the interaction tracker above came from
        // this.playerControl; both refer to the control that PlaybackCallback was built with.
        this_.playerControl.playback = null;
        this_.playerControl.radioPlayback = backendRadioPlayback;
        this_.playerControl.listeners.notify(new RadioQueueChangedNotifier(backendRadioPlayback));
        return Unit.INSTANCE;
    }

    @Override
    public Unit onNoPlayback() {
        return Unit.INSTANCE;
    }

    @Override
    public Unit onPlayback(PlaybackController playbackController) {
        BackendPlayback backendPlayback = new BackendPlayback(false, playbackController, playerControl.facade.getInteractionTracker());
        PlaybackCallback this_ = owner;
        this_.playerControl.radioPlayback = null;
        this_.playerControl.playback = backendPlayback;
        this_.playerControl.listeners.notify(new PlayerChangedNotifier(backendPlayback));
        return Unit.INSTANCE;
    }

    public RadioPlaybackCallback(PlaybackCallback playbackCallback, BackendPlayerControl backendPlayerControl) {
        this.owner = playbackCallback;
        this.playerControl = backendPlayerControl;
    }
}
