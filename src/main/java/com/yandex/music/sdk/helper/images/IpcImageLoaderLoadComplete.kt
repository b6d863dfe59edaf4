/*
 * Finishes a load on its target: a cancelled load clears it, any other releases it.
 */
package com.yandex.music.sdk.helper.images

import app.images.ImageLoader
import video.FrameSink

internal class IpcImageLoaderLoadComplete(private val loader: ImageLoader.ActiveLoad, private val target: FrameSink) : Function0<Unit> {
    override fun invoke() {
        if (loader.cancelled) {
            target.clear()
        } else {
            target.release()
        }
    }
}
