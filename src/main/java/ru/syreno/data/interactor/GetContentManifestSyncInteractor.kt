/*
 * Fetches a content manifest through ContentManifestSyncBase, passing the device fields and a
 * lambda that reads the stored subprofile timestamp. invoke checks the response with
 * handleErrorResponse and then with checkSubprofileNotFound against the repository. Any exception
 * from those checks or from the base call is converted by the error adapter, reported and
 * rethrown, so callers only see converted errors.
 */
package ru.syreno.data.interactor

import app.component.ComponentProvider
import app.content4.ContentManifest
import app.error.ErrorAdapter
import app.error.ErrorProcessor
import app.util2.handleErrorResponse
import manifest.ContentManifestSyncBase
import purchase.GetDeviceIdInteractor
import retrofit2.Response
import ru.syreno.data.utils.checkSubprofileNotFound
import subscription.ActiveUserSubprofileRepository

class GetContentManifestSyncInteractor(
    componentProvider: ComponentProvider,
    platformId: Int,
    private val errorReporter: ErrorProcessor,
    private val observeScheduler: ErrorAdapter,
    quality: Int,
    manufacturer: String,
    model: String,
    os: String,
    osVersion: String,
    appVersion: String,
    deviceType: String,
    screenType: String,
    audioCodecsProvider: () -> String,
    deviceIdInteractor: GetDeviceIdInteractor,
    private val activeUserSubprofileRepository: ActiveUserSubprofileRepository
) : ContentManifestSyncBase(
    componentProvider,
    platformId,
    quality,
    manufacturer,
    model,
    os,
    osVersion,
    appVersion,
    deviceType,
    screenType,
    audioCodecsProvider,
    deviceIdInteractor,
    {
        /**
         * The timestamp is read whenever the base calls this lambda, not once at construction.
         */
        activeUserSubprofileRepository.timestamp
    }
) {

    override fun invoke(contentId: String): Response<ContentManifest> {
        try {
            val res = super.invoke(contentId)
            val response = res.handleErrorResponse(errorReporter)
            // This runs after error handling, so it only sees responses that passed
            // handleErrorResponse.
            response.checkSubprofileNotFound(activeUserSubprofileRepository)
            return response
        } catch (error: Exception) {
            val converted = observeScheduler.toError(error)
            errorReporter.process(converted)
            throw converted
        }
    }
}
