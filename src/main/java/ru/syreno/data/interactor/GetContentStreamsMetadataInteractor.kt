/*
 * Requests stream metadata for a content id and emits the list of streams. The request carries the
 * platform and the device fields fixed at construction, plus the current audio codec string. The
 * response passes through API error handling and unwrapping before getStreams takes out the list.
 */
package ru.syreno.data.interactor

import api.RetrofitProvider
import app.error.ErrorAdapter
import app.error.ErrorProcessor
import app.reporting.HttpLogger
import app.util2.handleApiErrors
import ru.syreno.data.utils.unwrapApiResponse
import io.reactivex.Observable
import stream.metadata.ContentStreamMetadata
import stream.metadata.ContentStreamsMetadata

class GetContentStreamsMetadataInteractor(
    private val apiClientProvider: RetrofitProvider,
    private val platformId: Int,
    private val apiProcessor: ErrorProcessor,
    private val ioScheduler: ErrorAdapter,
    private val uiScheduler: HttpLogger,
    private val quality: Int,
    private val manufacturer: String,
    private val model: String,
    private val os: String,
    private val osVersion: String,
    private val appVersion: String,
    private val deviceType: String,
    private val screenType: String,
    private val audioCodecsProvider: () -> String
) : (String) -> Observable<List<ContentStreamMetadata>> {

    override fun invoke(contentId: String): Observable<List<ContentStreamMetadata>> {
        // audioCodecsProvider is called on each invoke, so codec changes reach the next request
        // while the other fields stay as constructed.
        return apiClientProvider.apiService
            .getStreamsMetadata(
                platformId,
                contentId,
                quality,
                manufacturer,
                model,
                os,
                osVersion,
                appVersion,
                deviceType,
                screenType,
                audioCodecsProvider()
            )
            .handleApiErrors(apiProcessor)
            .unwrapApiResponse(ioScheduler, uiScheduler)
            .map(ContentStreamsMetadata::getStreams)
    }
}
