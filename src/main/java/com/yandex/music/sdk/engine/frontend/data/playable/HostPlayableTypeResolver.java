/*
 * Maps every TrackPlayable to HOST_TRACK, after a null check on the argument, so a playable visit
 * returns this enum constant.
 */
package com.yandex.music.sdk.engine.frontend.data.playable;

import com.yandex.music.sdk.api.media.data.playable.TrackPlayable;

import kotlin.jvm.internal.Intrinsics;

import visitor.PlayableVisitor;

public final class HostPlayableTypeResolver implements PlayableVisitor<HostPlayableType> {
    @Override
    public HostPlayableType visit(TrackPlayable trackPlayable) {
        Intrinsics.checkNotNullParameter(trackPlayable, "trackPlayable");
        return HostPlayableType.HOST_TRACK;
    }
}
