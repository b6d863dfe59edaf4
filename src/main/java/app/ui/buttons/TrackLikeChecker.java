/*
 * Playable visitor that returns true for any track playable after a null check.
 */
package app.ui.buttons;

import com.yandex.music.sdk.api.media.data.playable.TrackPlayable;

import visitor.PlayableVisitor;

public final class TrackLikeChecker implements PlayableVisitor {
    @Override
    public Object visit(TrackPlayable trackPlayable) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackPlayable, "trackPlayable");
        return Boolean.TRUE;
    }
}
