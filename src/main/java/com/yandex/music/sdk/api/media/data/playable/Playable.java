package com.yandex.music.sdk.api.media.data.playable;

import android.os.Parcelable;
import visitor.PlayableVisitor;

public interface Playable extends Parcelable {
    /**
     * Длительность плеера
     *
     * @return длительность плеера
     */
    long getDurationMs();

    /**
     * Returns whatever the given visitor produces for this playable.
     */
    <R> R accept(PlayableVisitor<R> playableVisitor);
}
