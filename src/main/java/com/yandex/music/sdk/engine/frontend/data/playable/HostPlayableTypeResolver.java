package com.yandex.music.sdk.engine.frontend.data.playable;

import com.yandex.music.sdk.api.media.data.playable.TrackPlayable;

import kotlin.jvm.internal.Intrinsics;

import playabletype.PlayableTypeResolver;

public final class HostPlayableTypeResolver implements PlayableTypeResolver {
    @Override // playabletype.PlayableTypeResolver
    public Object resolveType(TrackPlayable trackPlayable) {
        Intrinsics.checkNotNullParameter(trackPlayable, "trackPlayable");
        // Every playable resolves to HOST_TRACK; the argument is only null-checked, never
        // inspected.
        return HostPlayableType.HOST_TRACK;
    }
}
