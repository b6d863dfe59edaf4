/*
 * Applied to a LikeUpdateEventListener, reports the NONE state for the stored MisaLixAlbumId, the
 * same state an unlike sends.
 */
package com.yandex.music.sdk.ixridex

import com.yandex.music.sdk.mediadata.catalog.MisaLixAlbumId

internal class UndislikeNotifier(private val misaLixAlbumId: MisaLixAlbumId) : Function1<LikeUpdateEventListener, Unit> {

    override fun invoke(listener: LikeUpdateEventListener) {
        listener.onLikeStateChanged(misaLixAlbumId, LikeUpdateEventListener.LikeState.NONE)
    }
}
