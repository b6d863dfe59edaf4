/*
 * Fetches one radio station from StationApi and converts it with toStationInfo. Parse, HTTP, I/O
 * and backend response failures are rethrown as the matching Rotor exception types.
 */
package com.yandex.music.sdk.radio.rotor.repository

import app.station.StationApi
import com.yandex.music.sdk.network.execute
import com.yandex.music.sdk.radio.RotorRepository
import com.yandex.music.sdk.radio.currentstation.RadioStationId
import com.yandex.music.sdk.radio.rotor.converter.toStationInfo
import com.yandex.music.shared.backend_utils.MusicBackendResponseException
import com.yandex.music.shared.jsonparsing.ParseException
import com.yandex.music.shared.radio.api.RotorException
import com.yandex.music.shared.radio.api.RotorHttpException
import com.yandex.music.shared.radio.api.RotorIOException
import com.yandex.music.shared.radio.api.RotorParseException
import java.io.IOException
import retrofit2.HttpException
import radio.station.FullStation

class RotorRepositoryImpl(
    private val apiLazy: Lazy<out StationApi>
) : RotorRepository {

    override suspend fun loadRotorStation(id: RadioStationId): FullStation {
        try {
            // The query joins type and tag with a colon, so RadioStationId("genre", "rock")
            // becomes "genre:rock". Only the first list entry is used, and an empty list raises
            // ParseException, which is wrapped below as RotorParseException.
            return apiLazy.value.getStationInfo("${id.stationType}:${id.tag}").execute(
                onComplete = {
                    it.firstOrNull()?.toStationInfo() ?: throw ParseException("Station info list cannot be empty")
                },
                onError = {
                    throw it
                }
            )
        } catch (e: ParseException) {
            throw RotorParseException(e)
        } catch (e: HttpException) {
            throw RotorHttpException(e)
        } catch (e: IOException) {
            throw RotorIOException(e)
        } catch (e: MusicBackendResponseException) {
            throw RotorException(e)
        }
    }
}
