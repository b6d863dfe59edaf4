/*
 * Reacts to the active playback by wrapping it in a backend adapter and installing it on the
 * shared BackendPlayerControl. The radio and plain playback cases each clear the other slot before
 * setting their own, so after either call only one of playback and radioPlayback holds a value.
 * Listeners are notified only after the state has changed. Connect playback is passed on to
 * RadioPlaybackCallback, which applies the same swap to whatever the connect session holds.
 */
package app.playback4;

import com.yandex.music.sdk.connect.domain.passive.ConnectPlayback;
import com.yandex.music.sdk.engine.backend.playercontrol.BackendPlayerControl;
import com.yandex.music.sdk.engine.backend.playercontrol.PlayerChangedNotifier;
import com.yandex.music.sdk.engine.backend.playercontrol.RadioQueueChangedNotifier;
import com.yandex.music.sdk.engine.backend.playercontrol.playback.BackendPlayback;
import com.yandex.music.sdk.engine.backend.playercontrol.radio.BackendRadioPlayback;
import com.yandex.music.sdk.playback.Playback;
import com.yandex.music.sdk.radio.Radio;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import playback.control3.PlaybackVisitor;

public final class PlaybackCallback implements PlaybackVisitor {
    public final BackendPlayerControl playerControl;

    @Override
    public Object visitRadio(Radio radio) {
        Intrinsics.checkNotNullParameter(radio, "playback");
        // The first argument is true here, and RadioPlaybackCallback passes false when it builds
        // the same wrappers for connect playback.
        BackendRadioPlayback backendRadioPlayback = new BackendRadioPlayback(true, radio, playerControl.facade.getInteractionTracker());
        // The other slot is cleared before notifying, so listeners never see both playback kinds
        // set at once.
        this.playerControl.playback = null;
        this.playerControl.radioPlayback = backendRadioPlayback;
        this.playerControl.listeners.notify(new RadioQueueChangedNotifier(backendRadioPlayback));
        return Unit.INSTANCE;
    }

    @Override
    public Object visitConnect(ConnectPlayback connectPlayback) {
        Intrinsics.checkNotNullParameter(connectPlayback, "playback");
        // Double dispatch: the connect playback calls the RadioPlaybackCallback method that
        // matches its state, and when there is no playback nothing changes.
        connectPlayback.accept(new RadioPlaybackCallback(this, playerControl));
        return Unit.INSTANCE;
    }

    @Override
    public Object visitPlayback(Playback playback) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        BackendPlayback backendPlayback = new BackendPlayback(true, playback, playerControl.facade.getInteractionTracker());
        // Same ordering as the radio case: clear the radio slot, set the new wrapper, then notify.
        this.playerControl.radioPlayback = null;
        this.playerControl.playback = backendPlayback;
        this.playerControl.listeners.notify(new PlayerChangedNotifier(backendPlayback));
        return Unit.INSTANCE;
    }

    public PlaybackCallback(BackendPlayerControl backendPlayerControl) {
        this.playerControl = backendPlayerControl;
    }
}
