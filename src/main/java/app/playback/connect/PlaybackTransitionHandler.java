/*
 * Visitor that hands playback over to the facade when the visited playback is a connect session;
 * radio and plain playback are only null-checked and left alone. For a connect playback it takes
 * the session's current snapshot and transfers it into the facade, reporting content-control
 * errors to a new listener. With no snapshot, it asks the facade's fallback launcher to start
 * radio under the "connect" source with a no-op listener.
 */
package app.playback.connect;

import com.yandex.music.sdk.connect.domain.passive.ConnectPlayback;
import com.yandex.music.sdk.connect.domain.passive.SnapshotTransfer;
import com.yandex.music.sdk.facade.PlaybackFacade;
import com.yandex.music.sdk.playback.Playback;
import com.yandex.music.sdk.queues.NoOpRadioFallbackListener;
import com.yandex.music.sdk.radio.Radio;

import contentcontrol.state.ContentControlErrorListener;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import playback.connect.PlaybackSnapshot;
import playback.control3.PlaybackVisitor;

public final class PlaybackTransitionHandler implements PlaybackVisitor {

    public final PlaybackFacade facade;

    public PlaybackTransitionHandler(PlaybackFacade facade) {
        this.facade = facade;
    }

    @Override
    public Object visitRadio(Radio backgroundPlayback) {
        Intrinsics.checkNotNullParameter(backgroundPlayback, "playback");
        return Unit.INSTANCE;
    }

    @Override
    public Object visitConnect(ConnectPlayback connectPlayback) {
        PlaybackSnapshot snapshot;
        Intrinsics.checkNotNullParameter(connectPlayback, "playback");

        // A missing session is treated like a missing snapshot, so both lead to the radio
        // fallback.
        ConnectPlayback.PlaybackSession session = connectPlayback.getPlayback();
        if (session == null) {
            snapshot = null;
        } else {
            snapshot = session.currentSnapshot();
        }

        // Without a connect snapshot, fall back to the default content
        if (snapshot == null) {
            facade.getFallbackLauncher().fallbackToRadio("connect", false, null, new NoOpRadioFallbackListener());
        } else {
            SnapshotTransfer.transfer(facade, snapshot, new ContentControlErrorListener());
        }

        return Unit.INSTANCE;
    }

    @Override
    public Object visitPlayback(Playback playback) {
        Intrinsics.checkNotNullParameter(playback, "playback");
        return Unit.INSTANCE;
    }
}
