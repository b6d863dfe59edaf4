/*
 * No-argument callback that calls show on its target when invoked.
 */
package com.yandex.music.sdk.helper.images

import video.FrameSink

internal class IpcImageLoaderLoadShow(private val target: FrameSink) : Function0<Unit> {
    override fun invoke() {
        target.show()
    }
}
