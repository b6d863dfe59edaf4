/*
 * Writes a create-queue body into a JSON object, building nested context and track objects through
 * the converter's builders.
 */
package com.yandex.music.shared.unified.playback.remote.dto

import app.queue3.CreateQueueBodyConverter
import app.queue3.CreateQueueBodyDto
import org.json.JSONArray
import org.json.JSONObject

internal class CreateQueueBodyJsonWriter(private val value: CreateQueueBodyDto, private val converter: CreateQueueBodyConverter): Function1<JSONObject, Unit> {
    override fun invoke(json: JSONObject) {
        json.put("context", value.context?.let { converter.queueContextConverter.buildJson(QueueContextJsonWriter(it)) })
        // Tracks keep their order in the array.
        json.put("tracks", value.tracks?.map { converter.queueTrackConverter.buildJson(QueueTrackJsonWriter(it)) }?.let { tracks ->
            JSONArray().apply { tracks.forEach { put(it) } }
        })
        // Casting to Any? selects put(String, Object), which drops the key when the value is null.
        json.put("currentIndex", value.currentTrackIndex as Any?)
        json.put("from", value.from)
        json.put("isInteractive", value.isInteractive as Any?)
    }
}
