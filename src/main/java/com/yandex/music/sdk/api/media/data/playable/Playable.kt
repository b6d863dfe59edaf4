package com.yandex.music.sdk.api.media.data.playable

import android.os.Parcelable
import visitor.PlayableVisitor

interface Playable : Parcelable {
    /**
     * Длительность плеера
     *
     * @return длительность плеера
     */
    val durationMs: Long

    /**
     * Returns whatever the given visitor produces for this playable.
     */
    fun <R> accept(playableVisitor: PlayableVisitor<R>?): R
}
