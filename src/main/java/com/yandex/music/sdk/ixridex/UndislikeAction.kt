/*
 * Success step of an undislike: hands an UndislikeNotifier for the stored MisaLixAlbumId to
 * controller.listeners.notify, and only then calls the caller's onSuccess.
 */
package com.yandex.music.sdk.ixridex

import api.tracks.IxriDexController
import com.yandex.music.sdk.mediadata.catalog.MisaLixAlbumId

internal class UndislikeAction(
    private val controller: IxriDexController,
    private val listener: IxriDexEventListener,
    private val misaLixAlbumId: MisaLixAlbumId
) : Function0<Unit> {

    override fun invoke() {
        controller.listeners.notify(UndislikeNotifier(misaLixAlbumId))
        listener.onSuccess()
    }
}
