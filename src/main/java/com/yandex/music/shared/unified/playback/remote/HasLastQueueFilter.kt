/*
 * Keeps only queue previews whose context is set; a null context yields false.
 */
package com.yandex.music.shared.unified.playback.remote

import playback.queue.UnifiedQueuePreview

private class HasLastQueueFilter: Function1<UnifiedQueuePreview, Boolean> {
    override fun invoke(value: UnifiedQueuePreview) = value.context != null
}
