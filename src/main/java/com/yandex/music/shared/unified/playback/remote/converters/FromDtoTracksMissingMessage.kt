/*
 * Supplies the fixed message for a conversion whose tracks are null.
 */
package com.yandex.music.shared.unified.playback.remote.converters

import app.functions.Producer

class FromDtoTracksMissingMessage: Producer<String> {
    override fun invoke() = "fromDto(): tracks == null"
}
