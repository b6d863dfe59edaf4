package com.yandex.passport.api.backend

import com.yandex.passport.device.environment.ResponseParser
import okhttp3.Response

/**
 * Parses response for a track creation request
 */
class TrackCreationResponseParser : (Response) -> String by ResponseParser::parseTrackId {
    companion object {
        /**
         * Stateless; one shared instance returns the String from parseTrackCreationResponse.
         */
        val instance = TrackCreationResponseParser()
    }
}
