/*
 * Implements RotorRepository on top of RadioSessionApi. Each call builds a request object and
 * awaits the suspend API call. The two query methods then map the response body to a domain object
 * through the shared model mappers. All three calls turn ParseException, HttpException and
 * IOException into RotorParseException, RotorHttpException and RotorIOException, and let any other
 * exception propagate unchanged.
 */
package com.yandex.music.shared.radio.data.repository

import com.yandex.music.shared.jsonparsing.ParseException
import com.yandex.music.shared.radio.api.RotorHttpException
import com.yandex.music.shared.radio.api.RotorIOException
import com.yandex.music.shared.radio.api.RotorParseException
import app.interpolation.ModelMappersKt.parseSequenceSession
import app.interpolation.ModelMappersKt.parseSessionRequest
import rotor.RotorRepository
import parsing.newParseException as parseException
import app.events.TrackEvent
import app.radio.api.RadioSessionApi
import request.FeedbackRequest
import request.QueueRequest
import request.RadioSessionRequest
import network.ApiResponse
import retrofit2.HttpException
import radio.session.RadioSession
import radio.session.RadioSessionTracks
import java.io.IOException

class RotorRepositoryImpl(
    val api: RadioSessionApi,
): RotorRepository {
    /**
     * Requests the tracks for the given ids within an existing session. requireResult runs inside
     * the try, so a missing result passes through the same catch clauses as an API failure.
     */
    override suspend fun sessionTracks(radioSessionId: String, trackIds: List<String>): RadioSessionTracks {
        val request = QueueRequest(trackIds)
        try {
            val response = api.sessionTracks(radioSessionId, request)
            return parseSequenceSession(response.requireResult())
        } catch (e: ParseException) {
            throw RotorParseException(e)
        } catch (e: HttpException) {
            throw RotorHttpException(e)
        } catch (e: IOException) {
            throw RotorIOException(e)
        }
    }

    /**
     * Sends one feedback event tagged with batchId. The API response is never read, so only thrown
     * failures reach the caller.
     */
    override suspend fun sessionFeedback(radioSessionId: String, batchId: String, event: TrackEvent) {
        val request = FeedbackRequest(event, batchId)
        try {
            api.sendFeedback(radioSessionId, request)
        } catch (e: ParseException) {
            throw RotorParseException(e)
        } catch (e: HttpException) {
            throw RotorHttpException(e)
        } catch (e: IOException) {
            throw RotorIOException(e)
        }
    }

    override suspend fun sessionNew(
        seeds: List<String>,
        queue: List<String>?,
        includeTracksInResponse: Boolean,
        trackToStartFrom: String?,
        uuid: String?,
        includeTrackBeforePlay: Boolean?,
        includeWaves: Boolean?,
        includeExtras: Boolean?
    ): RadioSession {
        // Arguments are passed positionally, so their order here must match the
        // RadioSessionRequest constructor. Nullable flags are forwarded as given, with no defaults
        // filled in.
        val request = RadioSessionRequest(
            seeds,
            queue,
            includeTracksInResponse,
            trackToStartFrom,
            uuid,
            includeTrackBeforePlay,
            includeWaves,
            includeExtras
        )
        try {
            val response = api.startSession(request)

            return parseSessionRequest(response.requireResult())
        } catch (e: ParseException) {
            throw RotorParseException(e)
        } catch (e: HttpException) {
            throw RotorHttpException(e)
        } catch (e: IOException) {
            throw RotorIOException(e)
        }
    }

    /**
     * Returns a non-null result unchanged. For example, an ApiResponse whose result is null throws
     * the parse error "Response should have result" instead.
     */
    fun <T> ApiResponse<T>.requireResult(): T {
        return result ?: throw parseException("Response should have result")
    }
}
