/*
 * Turns a server queue preview into a unified preview by checking each required field and mapping
 * the context DTO. A null id, context or modified stops conversion with a parse exception, checked
 * in that order.
 */
package com.yandex.music.shared.unified.playback.remote

import app.queue3.QueuePreview
import logging.Logger
import app.queue2.QueueContextMapper
import parsing.newParseException as parseException
import playback.queue.UnifiedQueuePreview

internal class LastQueueMapper: Function1<QueuePreview, UnifiedQueuePreview> {
    override fun invoke(value: QueuePreview): UnifiedQueuePreview {
        val id = value.id ?: throw parseException("QueuePreview.id should not be null")
        val contextDto = value.context ?: throw parseException("QueuePreview.context should not be null")
        val context = QueueContextMapper.toQueueContext(contextDto)
        val modified = value.modified ?: throw parseException("QueuePreview.modified shsould not be null")
        // An unrecognized context still yields a preview; it is only reported
        if (context == null) {
            // Logs the raw DTO context, since the mapped value is null here.
            Logger.shared.log("unknown queue context detected ${value.context}!")
        }
        return UnifiedQueuePreview(id, context, modified)
    }
}
