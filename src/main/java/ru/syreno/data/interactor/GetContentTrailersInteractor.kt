/*
 * Fetches trailers for a content id on the given platform and runs the response through API error
 * handling and unwrapping. It then emits the trailer list taken from the TrailersModel.
 */
package ru.syreno.data.interactor

import api.RetrofitProvider
import app.content.model.TrailersModel
import app.error.ErrorAdapter
import app.error.ErrorProcessor
import app.reporting.HttpLogger
import app.util2.handleApiErrors
import ru.syreno.data.model.content.Trailer
import ru.syreno.data.utils.unwrapApiResponse
import io.reactivex.Observable

class GetContentTrailersInteractor(
    private val apiClientProvider: RetrofitProvider,
    private val platformId: Int,
    private val apiProcessor: ErrorProcessor,
    private val ioScheduler: ErrorAdapter,
    private val uiScheduler: HttpLogger,
) : (String) -> Observable<List<Trailer>> {

    /**
     * Builds a new request Observable on every call; no result is cached here.
     */
    override fun invoke(contentId: String): Observable<List<Trailer>> {
        return apiClientProvider.apiService
            .getContentTrailers(platformId, contentId)
            .handleApiErrors(apiProcessor)
            .unwrapApiResponse(ioScheduler, uiScheduler)
            .map(TrailersModel::getTrailers)
    }
}
