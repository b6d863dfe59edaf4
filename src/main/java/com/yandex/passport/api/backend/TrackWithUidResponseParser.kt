package com.yandex.passport.api.backend

import com.yandex.passport.device.environment.ResponseParser
import okhttp3.Response

/**
 * parses response for a track request with uid
 */
class TrackWithUidResponseParser : (Response) -> String by ResponseParser::parseTrackId {
    companion object {
        /**
         * Stateless; one shared instance returns the String from parseTrackWithUidResponse.
         */
        val instance = TrackWithUidResponseParser()
    }
}
