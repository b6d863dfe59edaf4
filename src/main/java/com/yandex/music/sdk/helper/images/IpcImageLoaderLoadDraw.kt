/*
 * No-argument callback that passes its one bitmap to the target's draw.
 */
package com.yandex.music.sdk.helper.images

import android.graphics.Bitmap
import video.FrameSink

internal class IpcImageLoaderLoadDraw(private val target: FrameSink, private val bitmap: Bitmap) : Function0<Unit> {
    override fun invoke() {
        target.draw(bitmap)
    }
}
