/*
 * Wraps a ResponseParser as a function from an OkHttp Response to TrackInfo, delegating each call
 * to parseTrackAndHost.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.device.environment.ResponseParser
import com.yandex.passport.internal.network.model.TrackInfo
import okhttp3.Response

internal class TrackIdByMasterTokenParser(
    private val parser: ResponseParser
) : (Response) -> TrackInfo {

    override fun invoke(response: Response): TrackInfo = parser.parseTrackAndHost(response)

}
