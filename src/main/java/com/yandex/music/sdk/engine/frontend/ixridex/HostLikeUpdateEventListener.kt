/*
 * Turns IxriDex's per-track like state updates into calls on a public LikeUpdateEventListener,
 * which HostIxriDex supplies to patch its cache. Each update is posted to the main looper. The
 * album id is reduced to the bare track id, and the state becomes the public state of the same
 * name.
 */
package com.yandex.music.sdk.engine.frontend.ixridex

import android.os.Looper
import com.yandex.music.sdk.api.ixridex.LikeUpdateEventListener
import com.yandex.music.sdk.ixridex.LikeUpdateEventListener2
import com.yandex.music.sdk.mediadata.catalog.MisaLixAlbumId
import thread.dispatch.MainThreadDispatcher
import util2.UniqueIdGenerator
import com.yandex.music.sdk.ixridex.LikeUpdateEventListener as InternalLikeUpdateEventListener

internal class HostLikeUpdateEventListener(
    private val listener: LikeUpdateEventListener
) : LikeUpdateEventListener2.LikeUpdateEventListenerStub() {

    override fun onLikeStateChanged(misaLixAlbumId: MisaLixAlbumId, state: InternalLikeUpdateEventListener.LikeState) {
        handler.callOnMainThread {
            listener.onLikeStateChanged(
                misaLixAlbumId.trackId,
                when (state) {
                    InternalLikeUpdateEventListener.LikeState.NONE -> LikeUpdateEventListener.LikeState.NONE
                    InternalLikeUpdateEventListener.LikeState.LIKE -> LikeUpdateEventListener.LikeState.LIKE
                    InternalLikeUpdateEventListener.LikeState.DISLIKE -> LikeUpdateEventListener.LikeState.DISLIKE
                }
            )
        }
    }

    /**
     * Taken once for each instance, so getListenerTag returns the same value for the object's
     * whole lifetime.
     */
    private val listenerId = UniqueIdGenerator.nextUniqueId()

    private val handler = MainThreadDispatcher(Looper.getMainLooper())

    override fun getListenerTag() = listenerId

}
