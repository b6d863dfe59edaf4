/*
 * Writes a queue track's four fields into a JSON object.
 */
package com.yandex.music.shared.unified.playback.remote.dto

import app.queue3.QueueTrackDto
import org.json.JSONObject

internal class QueueTrackJsonWriter(private val value: QueueTrackDto): Function1<JSONObject, Unit> {
    override fun invoke(json: JSONObject) {
        json.put("trackId", value.trackId)
        json.put("albumId", value.albumId)
        json.put("from", value.from)
        // Casting to Any? selects put(String, Object), so a null position drops the key.
        json.put("positionSec", value.positionSec as Any?)
    }
}
