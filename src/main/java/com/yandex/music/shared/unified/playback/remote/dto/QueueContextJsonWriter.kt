/*
 * Copies a queue context's id, type and description into a JSON object; under org.json put, a null
 * field removes that key.
 */
package com.yandex.music.shared.unified.playback.remote.dto

import app.queue3.QueueContextDto
import org.json.JSONObject

internal class QueueContextJsonWriter(private val value: QueueContextDto): Function1<JSONObject, Unit> {
    override fun invoke(json: JSONObject) {
        json.put("id", value.id)
        json.put("type", value.type)
        json.put("description", value.description)
    }
}
