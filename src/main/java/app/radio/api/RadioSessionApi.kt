/*
 * Declares the radio session endpoints as suspend calls that return ApiResponse: one starts a
 * session, and the other two take that session's id as a path parameter to fetch tracks or send
 * feedback.
 */
package app.radio.api

import app.dto2.SessionStartResponseDto
import app.dto2.SessionTracksResponseDto
import http.EndpointPath
import http.PathParam
import http.RequestBody2
import network.ApiResponse
import request.FeedbackRequest
import request.QueueRequest
import request.RadioSessionRequest

interface RadioSessionApi {

    @EndpointPath("session/new")
    suspend fun startSession(@RequestBody2 sessionStartRequest: RadioSessionRequest): ApiResponse<SessionStartResponseDto>

    /**
     * The {radioSessionId} placeholder and the PathParam name must stay identical in both
     * endpoints.
     */
    @EndpointPath("session/{radioSessionId}/tracks")
    suspend fun sessionTracks(@PathParam("radioSessionId") radioSessionId: String, @RequestBody2 sessionTracksRequest: QueueRequest): ApiResponse<SessionTracksResponseDto>

    @EndpointPath("session/{radioSessionId}/feedback")
    suspend fun sendFeedback(@PathParam("radioSessionId") radioSessionId: String, @RequestBody2 feedbackRequest: FeedbackRequest): ApiResponse<Unit>
}
