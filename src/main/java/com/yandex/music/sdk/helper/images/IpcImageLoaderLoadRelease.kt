/*
 * No-argument callback that calls release on its target when invoked.
 */
package com.yandex.music.sdk.helper.images

import video.FrameSink

internal class IpcImageLoaderLoadRelease(private val target: FrameSink) : Function0<Unit> {
    override fun invoke() {
        target.release()
    }
}
