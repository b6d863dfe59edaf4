/*
 * Applied to a LikeUpdateEventListener, reports the DISLIKE state for the stored MisaLixAlbumId
 * through onLikeStateChanged.
 */
package com.yandex.music.sdk.ixridex

import com.yandex.music.sdk.mediadata.catalog.MisaLixAlbumId

internal class DislikeNotifier(private val misaLixAlbumId: MisaLixAlbumId) : Function1<LikeUpdateEventListener, Unit> {

    override fun invoke(listener: LikeUpdateEventListener) {
        listener.onLikeStateChanged(misaLixAlbumId, LikeUpdateEventListener.LikeState.DISLIKE)
    }
}
