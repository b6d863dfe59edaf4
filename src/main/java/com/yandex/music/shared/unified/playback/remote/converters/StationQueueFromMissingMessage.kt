/*
 * Supplies the fixed message for a station queue lacking its from value.
 */
package com.yandex.music.shared.unified.playback.remote.converters

import app.functions.Producer

class StationQueueFromMissingMessage: Producer<String> {
    override fun invoke() = "StationQueue.from should not be null"
}
