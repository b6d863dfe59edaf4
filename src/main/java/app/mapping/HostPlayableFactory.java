/*
 * Builds HostTrackPlayable instances from visitor nodes. Plain tracks, and queue tracks without a
 * MisaLixPlayable, get default track parameters and no preview. A MisaLixPlayable supplies its own
 * track, parameters and preview flag.
 */
package app.mapping;

import com.yandex.music.sdk.api.media.data.playable.Playable;
import com.yandex.music.sdk.engine.frontend.data.playable.HostTrackPlayable;
import app.di2.ViewUtilsKt;
import playback2.TrackParameters2;
import app.visitor.MisaLixPlayable;
import app.visitor.ConnectQueueVisitor;
import app.visitor.TrackNode;
import app.visitor.Visitor;

public final class HostPlayableFactory implements Visitor {

    // Processes

    @Override
    public Object visitTrack(TrackNode node) {
        return new HostTrackPlayable(ViewUtilsKt.toHostTrackVariant(node.item), ParcelUtils.toHostTrackParameters(TrackParameters2.DEFAULT), false);
    }

    @Override
    public Object visitQueue(ConnectQueueVisitor queue) {
        MisaLixPlayable misaLix = queue.misaLix;
        // A queue carrying a misaLix delegates to visitItem so that its parameters and preview
        // flag are used; otherwise the queue's track is converted with toHostTrack and default
        // parameters.
        return misaLix == null ? new HostTrackPlayable(ViewUtilsKt.toHostTrack(queue.track), ParcelUtils.toHostTrackParameters(TrackParameters2.DEFAULT), false) : visitItem(misaLix);
    }

	// Special

	@Override
	public Playable visitItem(MisaLixPlayable misaLixPlayable) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(misaLixPlayable, "misaLixPlayable");
		return new HostTrackPlayable(ViewUtilsKt.toHostTrackVariant(misaLixPlayable.track), ParcelUtils.toHostTrackParameters(misaLixPlayable.parameters), misaLixPlayable.preview);
	}
}
